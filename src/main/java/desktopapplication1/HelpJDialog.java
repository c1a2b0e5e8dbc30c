/*
 * Builds a dialog with one help label, filled from this class's resource map, and a close button
 * bound to the closeHelp action, which disposes it. The constructor passes the caller's modality
 * to JDialog and then runs initComponents, which fills, lays out and packs the window.
 */
package desktopapplication1;

import org.jdesktop.application.Action;

/**
 * Dialog that tells how to use the program.
 */
public class HelpJDialog extends javax.swing.JDialog {

    /** Creates new form HelpJDialog */
    public HelpJDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        helpLabel = new javax.swing.JLabel();
        closeButton = new javax.swing.JButton();

        // The frame's close box disposes the dialog, the same as the button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(desktopapplication1.DesktopApplication1.class).getContext().getResourceMap(HelpJDialog.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        setName("helpDialog"); // NOI18N

        helpLabel.setText(resourceMap.getString("helpLabel.text")); // NOI18N
        helpLabel.setName("helpLabel"); // NOI18N

        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(desktopapplication1.DesktopApplication1.class).getContext().getActionMap(HelpJDialog.class, this);
        // The action must be set before the text, because setAction overwrites the button text
        // with the action's own.
        closeButton.setAction(actionMap.get("closeHelp")); // NOI18N
        closeButton.setText(resourceMap.getString("closeButton.text")); // NOI18N
        closeButton.setName("closeButton"); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Trailing alignment puts the button at the right edge under the label, and the dialog is
        // as wide as the wider of the two.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(helpLabel)
                    .addComponent(closeButton))
                .addContainerGap())
        );
        // The button comes below the label after a fixed 18 px gap.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(helpLabel)
                .addGap(18, 18, 18)
                .addComponent(closeButton)
                .addContainerGap())
        );

        pack();
    }

    /**
     * Bound to closeButton through the action map, and disposes the dialog.
     */
    @Action
    public void closeHelp() {
        dispose();
    }

    private javax.swing.JButton closeButton;
    private javax.swing.JLabel helpLabel;
}

/*
 * Shows a modal dialog with a title and message given by the caller, and a close button bound to
 * closeMsgBox, which disposes it. The constructor first builds the components, then sets the title
 * and the text, packs and centres the window, and shows it. Because the dialog is modal, the
 * constructor returns only after the user has closed it.
 */
package desktopapplication1;

import org.jdesktop.application.Action;

/**
 * Modal dialog that shows a message under a title until the user closes it.
 */
public class MsgBox extends javax.swing.JDialog {

    /** Creates the dialog and shows it; returns when the user has closed it */
    public MsgBox(java.awt.Frame parent, String title, String message) {
        // true makes the dialog modal, and that is why setVisible at the end blocks.
        super(parent, true);
        initComponents();
        setTitle(title);
        messageLabel.setText(message);
        // Packing happens here rather than in initComponents, so that the size fits the message
        // that has just been set.
        pack();
        // With a null argument, the dialog is centred on the screen rather than over the parent.
        setLocationRelativeTo(null);
        // Must be the last step, because the call blocks while the modal dialog is up; any code
        // after it would run only once the dialog has closed.
        setVisible(true);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        messageLabel = new javax.swing.JLabel();
        closeButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("msgBox"); // NOI18N

        messageLabel.setName("messageLabel"); // NOI18N

        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(desktopapplication1.DesktopApplication1.class).getContext().getResourceMap(MsgBox.class);
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(desktopapplication1.DesktopApplication1.class).getContext().getActionMap(MsgBox.class, this);
        closeButton.setAction(actionMap.get("closeMsgBox")); // NOI18N
        closeButton.setText(resourceMap.getString("closeButton.text")); // NOI18N
        closeButton.setName("closeButton"); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The message label prefers 260 px and may grow; the close button stays right-aligned
        // below it.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(messageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE)
                    .addComponent(closeButton))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(messageLabel)
                .addGap(18, 18, 18)
                .addComponent(closeButton)
                .addContainerGap())
        );
    }

    /**
     * Bound to closeButton through the action map, and disposes the dialog.
     */
    @Action
    public void closeMsgBox() {
        dispose();
    }

    private javax.swing.JButton closeButton;
    private javax.swing.JLabel messageLabel;
}

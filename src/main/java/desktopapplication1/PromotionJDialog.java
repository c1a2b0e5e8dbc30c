package desktopapplication1;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Modal dialog in which the player picks the piece a pawn promotes to.
 */
public class PromotionJDialog extends javax.swing.JDialog {

    /**
     * The choice is written into prom[0]: 2 to 5 (rook, knight, bishop, queen) for white, 8 to 11
     * for black. prom[0] is left unchanged if the dialog is closed without a choice.
     */
    public PromotionJDialog(java.awt.Frame parent, boolean white, int[] prom) {
        super(parent, true);
        this.white = white;
        this.prom = prom;
        initComponents();
        setLocationRelativeTo(null);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        promotionPanel = new PromotionPanel(white);

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(desktopapplication1.DesktopApplication1.class).getContext().getResourceMap(PromotionJDialog.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        setName("promotionDialog"); // NOI18N
        setResizable(false);

        promotionPanel.setName("promotionPanel"); // NOI18N
        promotionPanel.setPreferredSize(new java.awt.Dimension(304, 94));
        promotionPanel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                promotionPanelMouseClicked(evt);
            }
        });
        getContentPane().add(promotionPanel, java.awt.BorderLayout.CENTER);

        pack();
    }

    /**
     * The pieces stand in 70 px squares from 12 px in: rook, knight, bishop, queen.
     */
    private void promotionPanelMouseClicked(MouseEvent evt) {
        int x = evt.getX() - 12;
        int y = evt.getY() - 12;
        if (x < 0 || x >= 4 * 70 || y < 0 || y >= 70) return;
        prom[0] = (white ? 2 : 8) + x / 70;
        dispose();
    }

    private final boolean white;
    private final int[] prom;
    private PromotionPanel promotionPanel;
}

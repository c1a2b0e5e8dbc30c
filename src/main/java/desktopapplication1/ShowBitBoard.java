/*
 * Shows a 64-bit value as an 8x8 grid of "0" and "1" characters in a modal dialog. The constructor
 * builds the window through initComponents, stores the value, then sizes and shows the dialog.
 * paint walks the bits from least to most significant and draws each one at its grid cell.
 */
package desktopapplication1;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * Dialog showing a bitboard as a grid of zeros and ones.
 */
public class ShowBitBoard extends javax.swing.JDialog {

    private long showThis;

    /** Creates the dialog and shows the given bitboard */
    public ShowBitBoard(java.awt.Frame parent, long showThis) {
        super(parent, java.awt.Dialog.ModalityType.TOOLKIT_MODAL);
        initComponents();
        // Stored before setVisible so that the first paint of the modal dialog already draws the
        // given value.
        this.showThis = showThis;
        setTitle("BitBoard");
        setSize(340, 310);
        setVisible(true);
        repaint();
    }

    @Override
    public void paint(Graphics g) {
        long maskBit = 1;
        double offset = 50;
        double spacer = 30;
        Graphics2D gr = (Graphics2D) g;
        Font f = new Font("Lucida Console", Font.BOLD, 16);
        gr.setColor(Color.black);
        gr.setFont(f);

        // maskBit moves one bit left on each pass. At i = 63 it is Long.MIN_VALUE, which the
        // nonzero test still handles.
        for (int i = 0; i < 64; i++) {
            int x = i % 8;
            // Rows are flipped so bit 0 lands bottom-left. For example, i = 9 gives x = 1 and y =
            // 6, which draws at (80, 238).
            int y = 7 - i / 8;
            // Check if bit set
            if ((showThis & maskBit) == 0) {
                gr.drawString("0", (float) (x * spacer + offset), (float) (y * spacer + offset + 8));
            } else {
                gr.drawString("1", (float) (x * spacer + offset), (float) (y * spacer + offset + 8));
            }
            // Next mask position
            maskBit = maskBit << 1;
        }
        g.setColor(Color.red);
        setForeground(Color.red);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setAlwaysOnTop(true);
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(desktopapplication1.DesktopApplication1.class).getContext().getResourceMap(ShowBitBoard.class);
        setBackground(resourceMap.getColor("Form.background")); // NOI18N
        setForeground(resourceMap.getColor("Form.foreground")); // NOI18N
        setName("Form"); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );

        pack();
    }
}

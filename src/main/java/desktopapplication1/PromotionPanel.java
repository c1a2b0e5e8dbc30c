/*
 * Paints the four pieces a pawn can promote to, rook, knight, bishop and queen, in one side's
 * colour fixed at construction.
 */
package desktopapplication1;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class PromotionPanel extends JPanel {

    private DrawRoutines dr = new DrawRoutines();
    private boolean color;

    PromotionPanel(boolean clr) {
        super();
        color = clr;
    }
    
    @Override
    protected void paintComponent(Graphics g)
    {
        // Each repaint builds a new DrawRoutines, replacing the one the field was given.
        dr = new DrawRoutines();
        dr.DrawRock((Graphics2D) g, 70.f, 12.f, 0, 7, color);
        dr.DrawKnight((Graphics2D) g, 70.f, 12.f, 1, 7, color);
        dr.DrawBishop((Graphics2D) g, 70.f, 12.f, 2, 7, color);
        dr.DrawQueen((Graphics2D) g, 70.f, 12.f, 3, 7, color);
    }
}

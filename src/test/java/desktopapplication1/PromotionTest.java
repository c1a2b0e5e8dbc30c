/*
 * Promotes a white pawn and a black pawn by dragging each onto the last rank and clicking a piece
 * in the promotion dialog, then checks the value on the target square and the legality of the
 * result.
 */
package desktopapplication1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

class PromotionTest {

    @Test
    void thePieceClickedInTheDialogReplacesThePawn() {
        Gui.view();
        DrawingPanel p = Gui.newGame(0);
        Gui.play(p, "h2h4 g7g5 h4g5 h7h6 g5h6 a7a6 h6h7 a6a5");
        // dragLater is used because the drop opens the modal dialog, which would block a waiting
        // call on the event thread.
        Gui.dragLater(p, "h7", "g8");
        choose(1);  // knight
        Gui.waitUntil(() -> Global.playedMoves.size() == 10);
        // White's knight is 2 + 1 = 3 in the dialog's numbering.
        assertEquals(3, Global.shownBoard.pieces[Gui.sq("g8")]);
        assertTrue(GameTest.isLegalReply(Global.playedMoves.get(8), Global.playedMoves.get(9)));

        p = Gui.newGame(0);
        Gui.play(p, "g2g4 h7h5 a2a3 h5g4 a3a4 g4g3 a4a5 g3h2 a5a6");
        Gui.dragLater(p, "h2", "g1");
        choose(3);  // queen
        Gui.waitUntil(() -> Global.playedMoves.size() == 11);
        // Black's queen is 8 + 3 = 11.
        assertEquals(11, Global.shownBoard.pieces[Gui.sq("g1")]);
    }

    /** Clicks piece i (0 rook, 1 knight, 2 bishop, 3 queen) in the promotion dialog. */
    private static void choose(int i) {
        PromotionJDialog d = Gui.window(PromotionJDialog.class);
        Gui.edt(() -> {
            PromotionPanel panel = Gui.find(d, "promotionPanel", PromotionPanel.class);
            // The pieces start 12 px in and are 70 px wide, so 47 + 70 * i hits the middle of
            // piece i; for the knight, x = 117 gives (117 - 12) / 70 = 1.
            panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 47 + 70 * i, 47, 1, false, MouseEvent.BUTTON1));
        });
        Gui.waitUntil(() -> !d.isShowing());
    }
}

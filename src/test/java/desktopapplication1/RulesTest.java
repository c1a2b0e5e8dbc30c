/*
 * Plays short games by dragging on fresh boards, and checks the status line (index 2 of the last
 * message) and the resulting positions for check, mate, stalemate, threefold repetition, castling
 * and en passant.
 */
package desktopapplication1;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RulesTest {

    @Test
    void checkMateAndStalemateAreShown() {
        Gui.view();
        DrawingPanel p = Gui.newGame(0);
        // d1h5 gives check along the diagonal that f7f6 opened.
        Gui.play(p, "e2e4 f7f6 d1h5");
        assertEquals("Check", Gui.lastMessage(2));

        p = Gui.newGame(0);
        // Fool's mate: the queen on h4 mates the white king.
        Gui.play(p, "f2f3 e7e5 g2g4 d8h4");
        assertEquals("Game Over black wins", Gui.lastMessage(2));

        p = Gui.newGame(0);
        // One move before stalemate, the status line is empty; c8e6 leaves black with no legal
        // move while not in check, and this is shown as Remis.
        Gui.play(p, "e2e3 a7a5 d1h5 a8a6 h5a5 h7h5 h2h4 a6h6 a5c7 f7f6 c7d7 e8f7 d7b7 d8d3 b7b8 d3h7 b8c8 f7g6");
        assertEquals("", Gui.lastMessage(2));
        Gui.drag(p, "c8", "e6");
        assertEquals("Remis", Gui.lastMessage(2));
    }

    @Test
    void theThirdRepetitionIsADraw() {
        Gui.view();
        DrawingPanel p = Gui.newGame(0);
        // The start position has now occurred twice; f6g8 brings it back a third time, which is
        // shown as Remis.
        Gui.play(p, "g1f3 g8f6 f3g1 f6g8 g1f3 g8f6 f3g1");
        assertEquals("", Gui.lastMessage(2));
        Gui.drag(p, "f6", "g8");
        assertEquals("Remis", Gui.lastMessage(2));
    }

    @Test
    void castlingMovesTheRookAndIsRefusedThroughAnAttackedSquare() {
        Gui.view();
        DrawingPanel p = Gui.newGame(0);
        // e1g1 castles: 8 positions count the start plus 7 moves, the value 6 lands on g1, the
        // value 2 on f1, and h1 is left empty.
        Gui.play(p, "e2e4 e7e5 g1f3 b8c6 f1c4 f8c5 e1g1");
        assertEquals(8, Global.playedMoves.size());
        assertEquals(6, Global.shownBoard.pieces[Gui.sq("g1")]);
        assertEquals(2, Global.shownBoard.pieces[Gui.sq("f1")]);
        assertEquals(0, Global.shownBoard.pieces[Gui.sq("h1")]);

        // The black bishop on a6 attacks f1, which the king would pass
        p = Gui.newGame(0);
        // Castling is refused here, so only the start plus 8 moves are recorded and e1 still holds
        // 6.
        Gui.play(p, "g2g3 b7b6 f1g2 c8a6 g1f3 h7h5 e2e4 h5h4 e1g1");
        assertEquals(9, Global.playedMoves.size());
        assertEquals(6, Global.shownBoard.pieces[Gui.sq("e1")]);
    }

    @Test
    void enPassantTakesThePawnOnlyRightAfterItsDoubleStep() {
        Gui.view();
        DrawingPanel p = Gui.newGame(0);
        // e5d6 right after d7d5 takes en passant: d6 gets white's pawn and d5 is emptied.
        Gui.play(p, "e2e4 a7a6 e4e5 d7d5 e5d6");
        assertEquals(6, Global.playedMoves.size());
        assertEquals(1, Global.shownBoard.pieces[Gui.sq("d6")]);
        assertEquals(0, Global.shownBoard.pieces[Gui.sq("d5")]);

        p = Gui.newGame(0);
        // With a move pair in between, the capture is refused: the list stays at 7 and d5 keeps
        // its pawn.
        Gui.play(p, "e2e4 a7a6 e4e5 d7d5 h2h3 h7h6 e5d6");
        assertEquals(7, Global.playedMoves.size());
        assertEquals(7, Global.shownBoard.pieces[Gui.sq("d5")]);

        // A plain capture after another pawn's double step leaves the pawn beside the capturer
        p = Gui.newGame(0);
        // Here h7h5 is the double step just before, so e5d6 is an ordinary capture on d6 and must
        // leave d5 untouched.
        Gui.play(p, "e2e4 d7d5 e4e5 d8d6 a2a3 h7h5 e5d6");
        assertEquals(8, Global.playedMoves.size());
        assertEquals(1, Global.shownBoard.pieces[Gui.sq("d6")]);
        assertEquals(7, Global.shownBoard.pieces[Gui.sq("d5")]);
    }
}

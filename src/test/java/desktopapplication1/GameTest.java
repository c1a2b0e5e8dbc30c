/*
 * Plays games on a fresh board panel through dispatched mouse drags and menu clicks, then checks
 * the shared Global state: played positions, the shown board, messages and the computer's replies.
 * Each test calls Gui.view so that the application is running, then Gui.newGame to reset the
 * settings. Where the computer moves, the test joins cAT and then polls Global.blockGUI until it
 * is cleared. isLegalReply accepts a later position only if it equals one of the boards generated
 * from the earlier position's legal moves.
 */
package desktopapplication1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;

import javax.swing.JMenuItem;

import org.jdesktop.application.Application;
import org.junit.jupiter.api.Test;

class GameTest {

    @Test
    void dragPlaysALegalMoveAndPutsBackAnIllegalOne() {
        Gui.view();
        DrawingPanel p = Gui.newGame(0);
        // e2e5 is refused: the list holds only the start position, and e2 keeps the value 1 that
        // later lands on e4 once the legal move is played.
        Gui.drag(p, "e2", "e5");
        assertEquals(1, Global.playedMoves.size());
        assertEquals(1, Global.shownBoard.pieces[Gui.sq("e2")]);
        assertEquals(0, Global.shownBoard.pieces[Gui.sq("e5")]);

        Gui.drag(p, "e2", "e4");
        assertEquals(2, Global.playedMoves.size());
        assertEquals(0, Global.shownBoard.pieces[Gui.sq("e2")]);
        assertEquals(1, Global.shownBoard.pieces[Gui.sq("e4")]);
        // Once white has moved, whosTurn flips to false.
        assertFalse(Global.shownBoard.whosTurn);
        assertEquals("Move 1", Gui.lastMessage(1));
    }

    @Test
    void theComputerAnswersWithALegalMove() throws InterruptedException {
        Gui.view();
        DrawingPanel p = Gui.newGame(1);
        Global.depth = 2;
        Gui.drag(p, "e2", "e4");
        // Joins p.cAT and then polls blockGUI, so the reply has been recorded before the checks
        // below.
        p.cAT.join();
        Gui.waitUntil(() -> !Global.blockGUI);

        // Three positions: the start, the position after e2e4, and the position after the
        // computer's reply.
        assertEquals(3, Global.playedMoves.size());
        assertTrue(isLegalReply(Global.playedMoves.get(1), Global.playedMoves.get(2)));
        assertTrue(Global.shownBoard.whosTurn);
        assertEquals("Move 2", Gui.lastMessage(1));
        assertTrue(Gui.lastMessage(3).startsWith("Depth: 2"), Gui.lastMessage(3));
    }

    static boolean isLegalReply(Board before, Board after) {
        GenerateMoves gM = new GenerateMoves();
        ArrayList<TakeAndTakeMoveBack> moves = new ArrayList<>();
        ArrayList<Board> boards = new ArrayList<>();
        // Generates the legal moves of the earlier position and then the board each one leads to;
        // the reply counts only if some board matches both in pieces and in side to move.
        gM.GenerateAllLegalMoves(before, moves, false, false);
        gM.GenerateAllBoards(before, moves, boards, true);
        return boards.stream().anyMatch(b -> Arrays.equals(b.pieces, after.pieces) && b.whosTurn == after.whosTurn);
    }

    @Test
    void thePawnStructureCountsInTheValueOfAPieceMove() {
        Gui.view();
        DrawingPanel p = Gui.newGame(0);
        Gui.play(p, "e2e4 d7d5 e4d5 e7e6 d5e6 f7e6");
        Board b = Global.shownBoard.getACopy();
        // The value is recalculated from scratch and must be nonzero, or the two runs below would
        // give equal values and the check would prove nothing.
        b.pawnStructure = b.CalculatePawnStructureFromScratch();
        assertTrue(b.pawnStructure != 0);
        int[] knightMoveVal = new int[2];
        try {
            // Generates the moves twice, with pawn-structure evaluation off and then on, and keeps
            // the value given to g1f3 in each run.
            for (int on = 0; on < 2; on++) {
                Global.evaluatePawnStructure = on == 1;
                ArrayList<TakeAndTakeMoveBack> moves = new ArrayList<>();
                new GenerateMoves().GenerateAllLegalMoves(b, moves, false, false);
                for (TakeAndTakeMoveBack m : moves) {
                    if (m.currentPieceNrToMove == Gui.sq("g1") && m.currentPieceMoveTo == Gui.sq("f3")) knightMoveVal[on] = m.val;
                }
            }
        } finally {
            // Reset in finally, because the shared flag would otherwise leak into later tests even
            // when an assertion fails.
            Global.evaluatePawnStructure = false;
        }
        // The total is added in white's favour and the value negated for white, the mover
        assertEquals(-b.pawnStructure, knightMoveVal[1] - knightMoveVal[0]);
    }

    @Test
    void theMovesMenuStepsThroughThePlayedPositions() {
        DesktopApplication1View view = Gui.view();
        DrawingPanel p = Gui.newGame(0);
        Gui.play(p, "e2e4 e7e5 g1f3");

        // Three moves give positions 0 to 3. Back shows 2 and new game shows 0 without clearing
        // the list. Back at 0 stays at 0, forward shows 1, game end shows 3, and forward at the
        // end stays at 3.
        click(view, "jMenu1MoveBack");
        assertTrue(Global.shownBoard.IsEqualTo(Global.playedMoves.get(2)));
        click(view, "jMenuNewGame");
        assertTrue(Global.shownBoard.IsEqualTo(Global.playedMoves.get(0)));
        click(view, "jMenu1MoveBack");
        assertTrue(Global.shownBoard.IsEqualTo(Global.playedMoves.get(0)));
        click(view, "jMenu1MoveForward");
        assertTrue(Global.shownBoard.IsEqualTo(Global.playedMoves.get(1)));
        click(view, "jMenuGameEnd");
        assertTrue(Global.shownBoard.IsEqualTo(Global.playedMoves.get(3)));
        click(view, "jMenu1MoveForward");
        assertTrue(Global.shownBoard.IsEqualTo(Global.playedMoves.get(3)));

        // A move played from an earlier position drops the moves after it
        click(view, "jMenu1MoveBack");
        // Two steps back from position 3 reach position 1, after e2e4; d7d5 played there leaves
        // start, e2e4 and d7d5, and the messages and cMoves lists are cut to the same size of 3.
        click(view, "jMenu1MoveBack");
        Gui.drag(p, "d7", "d5");
        assertEquals(3, Global.playedMoves.size());
        assertEquals(7, Global.playedMoves.get(2).pieces[Gui.sq("d5")]);
        assertEquals(3, Global.messages.size());
        assertEquals(3, Global.cMoves.size());
    }

    @Test
    void changeSideMakesTheComputerMoveForTheSideToMove() throws InterruptedException {
        DesktopApplication1View view = Gui.view();
        Gui.newGame(0);
        // jMenuItem7 gives the side to move, white at the start, to the computer; the test then
        // waits for view.cAT and blockGUI as above.
        click(view, "jMenuItem7");
        view.cAT.join();
        Gui.waitUntil(() -> !Global.blockGUI);

        assertEquals(2, Global.playedMoves.size());
        assertTrue(isLegalReply(Global.playedMoves.get(0), Global.playedMoves.get(1)));
        assertFalse(Global.shownBoard.whosTurn);
    }

    @Test
    void exitAsksTheApplicationToEnd() {
        DesktopApplication1View view = Gui.view();
        boolean[] asked = new boolean[1];
        // This listener vetoes the exit and records that it was asked, so the exit item can be
        // tested without ending the JVM.
        Application.ExitListener veto = new Application.ExitListener() {
            public boolean canExit(EventObject event) {
                asked[0] = true;
                return false;
            }

            public void willExit(EventObject event) {
            }
        };
        DesktopApplication1.getApplication().addExitListener(veto);
        try {
            click(view, "exitMenuItem");
        } finally {
            // Removed in finally, so that later exits are not vetoed even if the click throws.
            DesktopApplication1.getApplication().removeExitListener(veto);
        }
        assertTrue(asked[0]);
    }

    static void click(DesktopApplication1View view, String item) {
        // Clicks on the event thread and waits for the click to finish; this suits only items that
        // open no modal dialog.
        Gui.edt(() -> Gui.find(view.getMenuBar(), item, JMenuItem.class).doClick());
    }
}

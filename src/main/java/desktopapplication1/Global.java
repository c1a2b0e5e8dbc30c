package desktopapplication1;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.Timer;

/**
 * Static state shared by the view, the search and the drawing code.
 */
public class Global {

    public static ArrayList<Board> playedMoves;             //Board positions of the played moves; the one looked at is copied to "shownBoard"
    public static ArrayList<MoveMessages> messages;        //messages that belongs to these moves
    public static ArrayList<MoveCircles> cMoves;            //Move circles that belongs to these moves

    public static ArrayList<GameMovesHashMaterial> gMHMArL = new ArrayList<GameMovesHashMaterial>();    //Hash and material data of the played positions

    public static boolean flipped;              //Turn the board upside down
    public static boolean showLastMove;         //Show the last move

    public static int opponent;


    public static int timeDepth;                /* (The setting) 0 = Time based search, 1 = Depth based search*/
    public static int depth;                        // Depth to search (defined in option)
    public static int time;             // Time to search

    public static boolean UseQuiescenceSearch;      // (The setting) Use Quiescence
    public static boolean evaluatePawnStructure;    // (The setting) Include pawn structure in evaluation score
    public static boolean evaluateKingTropism;
    public static boolean evaluateOfficerDevelopment;   //Evaluate if officers are developed 
    public static volatile boolean stopSearch;           // Set to stop the running search

    public static int rootNodesSearched;        //Nodes searched during one AI move
    public static int defaultMovesArraylistSize = 40;    //Used for ArrayLists that i don't know the size of

    public static int fullSearchedDepth = 0;    //The maximal depth searched to finnish during time based search
    public static int currentlySearchingDepth = 0;  //The depth currentlyo searching
    public static int maxQuiescenceSearchDepth = 0; //Used for testing how deep quiescent search goes

    public static int nodesInTree;        //Keeps trake of visited nodes in the minmax routine;

    public static boolean testMode;

    public static int hideThisPieceDrawing;         //Is used when drawing a moving piece
    public static double animX;
    public static double animY;

    //Evaluating
    public static int mobilityMulFactor = 2;
    public static int undevelopedKnightOrBishopPunishment = 25;
    public static int castlingAndCastlingRightsWeigth = 25;  //Weight of castling and castling rights
    public static int morePawnsOnSameColumnPunishment = 50;   //Less rewarding if there are pawns down the column
    public static int isolatedPawnPunishment = 50;
    public static int passedPawnReward = 50;
    public static int kingTropismWeight = 5;
    public static int winningScore = 100000000;   //The score when white wins or loses

    //Transposition table
    public static int hashTableEntries = 1000000;
    /**
     * Sized from hashTableEntries during class initialization, which works only because
     * hashTableEntries is declared above. Changing hashTableEntries later does not resize this
     * table.
     */
    public static ZobristMPExtras zobristTable = new ZobristMPExtras(hashTableEntries);


    public static Board shownBoard;
    public static MoveCircles mCircles;
    public static MoveMessages mMessages;

    public static NodeHashed[] hashTable;
    public static DrawingPanel refreshP;


    public static boolean blockGUI;

    //Starts the timers that watch the analyzing thread and, for time based search, limit its time
    public static void WaitForAndContinueOnThreadExit(Timer FSSTimer, Timer ASSTimer) {
        // Polls every 10 ms for the analyzing thread to end.
        ASSTimer.setInitialDelay(10);    //10 millisek
        ASSTimer.setDelay(10);
        ASSTimer.start();

        // Only a time based search gets a limit. The delay is time * 100 ms, so time 10 waits 1000
        // ms.
        if (timeDepth == 0) {
            FSSTimer.setInitialDelay(time * 100);
            FSSTimer.setDelay(time * 100);
            FSSTimer.start();
        }

    }

    /**
     * Returns true once the polling timer finds the thread has ended, and stops both timers. Any
     * other source is treated as the time limit timer, which stops the search through stopSearch.
     * cAT must be set before the polling timer fires.
     */
    public static boolean performTimerAndThreadAction(Timer FSSTimer, Timer ASSTimer, ChessAnalyzingThread cAT, ActionEvent e) {

        boolean repaint = false;
        //Kolla om man ska bli klar med traden
        if (e.getSource() == ASSTimer) {
            if (!cAT.isAlive()) {
                ASSTimer.stop();
                FSSTimer.stop();
                repaint = true;
            }
        } else {
            if (timeDepth == 0) {
                FSSTimer.stop();
                Global.stopSearch = true;
            } else {
                if (Global.testMode) {
                    new MsgBox(new JFrame(), "performTimerAndThreadAction", "What does this mean");
                }
            }
        }

        return repaint;
    }

    /**
     * Appends one entry per played board, in playedMoves order. The list is not cleared first, so
     * a second call adds duplicates.
     */
    public static void InitializeGMHMArL(ArrayList<GameMovesHashMaterial> initArL) {

        for (Board plB : Global.playedMoves) {
            GameMovesHashMaterial gHM = new GameMovesHashMaterial();
            gHM.hashCheckSum = plB.hashCheckSum;
            gHM.pawnsXORed = (plB.whitePawns ^ plB.blackPawns);
            gHM.castlingRights = plB.castlingRights;
            gHM.material = plB.material;
            initArL.add(gHM);

        }

    }
}

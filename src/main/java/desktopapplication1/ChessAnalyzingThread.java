/*
 * Plays one engine move on a background thread. It first refreshes the shown board's king tropism
 * and pawn structure according to the global flags, then works on a copy of that board. If legal
 * moves exist, it searches the copy by iterative deepening, marks the chosen move's squares, plays
 * the move, and records it in the move history, hash/material list, circles and messages. Finally
 * it publishes the copy as the shown board and repaints. Global.blockGUI stays true for the whole
 * run and is cleared at the end, even when no move is available.
 */
package desktopapplication1;

import java.util.ArrayList;

import javax.swing.JFrame;

public class ChessAnalyzingThread extends Thread {
    GenerateMoves gM = new GenerateMoves();
    
    @Override
    public void run() {
        // calc stuff, then repaint when done
        Global.blockGUI = true;
        if (Global.evaluateKingTropism == true) Global.shownBoard.kingTropism = Global.shownBoard.CalculateKingTropismFromScratch();
        if (Global.evaluatePawnStructure == true) { Global.shownBoard.pawnStructure = Global.shownBoard.CalculatePawnStructureFromScratch(); }
        else {
            // When pawn evaluation is off, the total and all 8 column contributions are zeroed
            // together, so their sum still equals pawnStructure, which CheckBoardIntegrity
            // compares.
            Global.shownBoard.pawnStructure = 0; for (int i = 0; i < 8; i++) {Global.shownBoard.pawnColumnsContribution[i] = 0;} 
        }
        
        // The search runs on a copy, so the shown board stays unchanged until the finished move is
        // published.
        Board lB = Global.shownBoard.getACopy();
        ArrayList<TakeAndTakeMoveBack> dummy = new ArrayList<TakeAndTakeMoveBack>();
        boolean zeroMobility = gM.GenerateAllLegalMoves(lB, dummy, false, false);
        
        if (zeroMobility == false) {
            
            Global.stopSearch = false;
            gM.TrimPlayedMoves(lB.moveNr +1);
            if (Global.testMode == true) {gM.CheckMoveCircles();}
            TakeAndTakeMoveBack bestMoveFound = FindBestMove(lB);
            Restorer dummy1 = new Restorer();
            
            // setting the move circle
            if (bestMoveFound.doThisCastling == 0){
                Global.mCircles.circles[0] = bestMoveFound.currentPieceNrToMove;
                Global.mCircles.circles[1] = bestMoveFound.currentPieceMoveTo;
            }
            else {
                switch(bestMoveFound.doThisCastling) {
                    case 1:	{	Global.mCircles.circles[0] = 4; Global.mCircles.circles[1] = 6; break;}// white short castle
                    case 2: {	Global.mCircles.circles[0] = 4; Global.mCircles.circles[1] = 2; break;}// white long castle
                    case 4: {	Global.mCircles.circles[0] = 60; Global.mCircles.circles[1] = 62; break;} //black short castle
                    case 8: {	Global.mCircles.circles[0] = 60; Global.mCircles.circles[1] = 58; break;} //black long castle
                    default: {
                        if (Global.testMode == true) {new MsgBox(new JFrame(), "run", "Error 1");  }
                        break;
                    }// default
                }// switch
            }
            
            gM.TakeMove(lB, bestMoveFound, dummy1,  true);
            
            Global.playedMoves.add(lB);
            gM.UpdateHashMaterialAList(lB, Global.gMHMArL);
            
            // The shown board gets its own copy, so it shares no state with lB, which is kept in
            // playedMoves.
            Global.shownBoard = lB.getACopy();
            Global.mCircles.show2First();
            Global.cMoves.add(Global.mCircles);
            Global.mCircles = Global.mCircles.GetACopy();
            Global.messages.add(gM.FindAndSetMessage(Global.shownBoard, true, false));
            
            if (Global.testMode == true) {gM.CheckMoveCircles();}
            
            Global.refreshP.repaint(); // now refresh

        }// if
        Global.blockGUI = false;
        
    }  // end main thread
    //----------------------------------------------------------------------------------
    
    private TakeAndTakeMoveBack FindBestMove(Board aBF) {
        TakeAndTakeMoveBack bM = null; // contains some stats. of the moves during each iterative deepening run
        TakeAndTakeMoveBack lastFullDepthSearch = null;
        int depth = Global.depth;
        
        Board test = null;
        if (Global.testMode == true) { test = aBF.getACopy(); }
        
        Global.maxQuiescenceSearchDepth = 0;
        Global.rootNodesSearched = 0;
        Global.fullSearchedDepth = 0;
        gM.FindAndSetMessage(aBF, true, true);
        Global.refreshP.repaint();
        
        for (int i = 1; i <= 1000; i++) // iterative deepening, ends when the search is stopped or the depth is reached
            {	int nodesFromLastFullDepthSearched = Global.nodesInTree;
                Global.nodesInTree = 0;
                Global.currentlySearchingDepth = i;
                if (Global.testMode == true) { test = aBF.getACopy(); }
                
                bM = gM.RootSearch(aBF, i);
                
                // An interrupted search must leave the root board exactly as it was before the
                // pass; in test mode a difference raises an error box.
                if (Global.testMode == true && Global.stopSearch == true && test.IsEqualTo(aBF) == false ) {
                    new MsgBox(new JFrame(), "FindBestMove", "Error 1");
                }
                aBF.val = bM.val;
                
                if (Global.stopSearch == true) { // we have interrupted search of current depth
                    Global.nodesInTree += nodesFromLastFullDepthSearched;
                    // Pass i did not finish, so only depth i - 1 counts as fully searched.
                    Global.fullSearchedDepth = i - 1;
                    gM.FindAndSetMessage(Global.shownBoard, true, true);
                    // If depth 4 finished at 30 and the interrupted depth 5 returned 25, the depth
                    // 4 result is used; a partial 40 would be kept.
                    if (lastFullDepthSearch != null && bM.val <= lastFullDepthSearch.val) {
                        bM = lastFullDepthSearch.getACopy();
                    }
                    return bM;
                }// if
                Global.fullSearchedDepth = i;
                gM.FindAndSetMessage(aBF, true, true);
                Global.refreshP.repaint(); // message log is now showing the best line found so far
                
                lastFullDepthSearch = bM.getACopy();
                
                // stop when a winning score has been found
                if (Math.abs(bM.val) == Global.winningScore) return bM;
                
                // With timeDepth 1 the depth caps the search, e.g. Global.depth 5 ends after pass
                // 5; otherwise it runs until stopped, a win is found, or pass 1000 ends.
                if (Global.timeDepth == 1 && i >= depth) break;
                
            }// for (int i = 1; i <= 1000; i++) 
        return bM;
    } // FindBestMove
}

/*
 * Generates legal chess moves on bitboards and searches them with negamax alpha-beta and a
 * captures-only quiescence search. Each generator fills a TakeAndTakeMoveBack with the material,
 * king tropism and hash of the resulting position, then CheckKingAttackAndPartlyEvaluate plays it
 * with TakeMove, drops it if the mover's king is attacked, scores pawn changes and undoes it.
 * GenerateAllLegalMoves values the kept moves, the searches sort and recurse on them, and a
 * snapshot list detects threefold repetition. TakeMove and TakeMoveBack must pair on one Restorer.
 * Global flags switch evaluation terms, test-mode cross-checks and early stopping.
 */
package desktopapplication1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

import javax.swing.JFrame;

// Piece codes: 1-6 white pawn, rook, knight, bishop, queen, king; 7-12 the same for black.
public class GenerateMoves {
    /**
     * Precomputed tables read by every generator: slider ray masks, pawn, knight and king target
     * lists, reverse attack masks for isSquareUnderAttack, knight and bishop start squares for
     * development scoring, and the column, row and region masks used by the pawn structure and
     * FindOfficers code.
     */
    private PreCalculatedBoards pcB = new PreCalculatedBoards();
    /**
     * Stateless comparator shared by every SortMovesAfterVal call, so one instance serves all
     * search nodes.
     */
    private SortByVal sv = new SortByVal();
    private Random rN = new Random();
    /**
     * Every material, promotion and tropism sum in this class goes through returnPieceValue, so
     * the signs of those values decide which side a score favours.
     */
    private RoutinesLib rL = new RoutinesLib();

    GenerateMoves() {
    }

    /**
     * Negamax alpha-beta: returns the score of iB for the side to move, negating each child's
     * score and passing the window as (-beta, -alpha). The board is changed in place and restored
     * after each move, and treeSearchGMHMArL grows by one snapshot per ply of the current line, so
     * on return both are as on entry. A cutoff returns val itself once it reaches beta; otherwise
     * alpha, raised to the best child score, is returned, so a node where no move beats alpha
     * reports alpha rather than its own best.
     */
    private int AlphaBeta(Board iB, int depth, int alpha, int beta, ArrayList<GameMovesHashMaterial> treeSearchGMHMArL) {
        // A position met for the third time along the game history plus the search line scores 0,
        // a draw, before any generation; the caller must already have pushed the snapshot of iB,
        // because the check reads the last entry as the current position.
        if (CheckForThreefoldRepetition(treeSearchGMHMArL)) {
            return 0;
        }
        ArrayList<TakeAndTakeMoveBack> lMovesOnly = new ArrayList<>(Global.defaultMovesArraylistSize);
        ArrayList<GameMovesHashMaterial> test = null;
        Board testB = null;
        if (Global.testMode) {
            ArrayList<Board> tBL = new ArrayList<>();
            Board tB = iB.getACopy();
            GenerateAllBoards(tB, lMovesOnly, tBL, true);
            if (!tB.IsEqualTo(iB)) {
                new MsgBox(new JFrame(), "AlphaBeta", "Error 1");
            }
            for (Board tB1 : tBL) {
                if (tB1.material != CalculateMaterialFromScratch(tB1)) {
                    new MsgBox(new JFrame(), "AlphaBeta", "Error 2");
                }
            }
        }
        // Cheap legality probe: the last argument stops generation at the first legal move, so
        // this only learns whether any exists. With none, Evaluate gives -Global.winningScore for
        // checkmate and 0 for stalemate, both from the side to move. The probe's list is cleared
        // because its moves carry no values.
        boolean noMovesGenerated = GenerateAllLegalMoves(iB, lMovesOnly, false, true);
        if (noMovesGenerated) {
            return Evaluate(iB);
        } else lMovesOnly.clear();
        // At the horizon the score is either the quiescence result or iB.val, the static value the
        // last TakeMove copied onto the board, which is already from the side to move's view.
        // Global.currentlySearchingDepth - depth gives the ply from the root when that global
        // holds the root depth, e.g. 4 at the leaves of a depth-4 search; it only feeds the
        // quiescence depth record.
        if (depth == 0) {
            int rS;
            if (Global.UseQuiescenceSearch) {
                rS = QuiescenceSearch(iB, alpha, beta, Global.currentlySearchingDepth - depth);
            } else {
                rS = iB.val;
            }
            return rS;
        }
        // Full generation; this time every kept move also gets its val from Evaluate, which the
        // sort below uses.
        noMovesGenerated = GenerateAllLegalMoves(iB, lMovesOnly, false, false);
        if (noMovesGenerated) {
            return Evaluate(iB);
        }
        // Ascending val puts first the moves that leave the opponent the lowest static score, the
        // most promising for the mover, so the alpha-beta window tends to narrow early and cutoffs
        // come sooner.
        SortMovesAfterVal(lMovesOnly);
        // One Restorer serves the whole loop: each TakeMove fills it and the matching TakeMoveBack
        // uses it before the next move is tried. The recursive call creates its own, so nesting
        // never overwrites this node's undo data.
        Restorer rst = new Restorer();
        for (TakeAndTakeMoveBack m : lMovesOnly) {
            // Test mode keeps a copy of the history list here and a copy of the child board after
            // the move, so that after the recursive call it can check the child left both
            // unchanged.
            if (Global.testMode) test = new ArrayList<>(treeSearchGMHMArL);
            // applyPawnStructure true also installs the move's pawn column contributions, so pawn
            // deltas computed in the child start from this position's columns; the push that
            // follows records the new position for the repetition check inside the child.
            TakeMove(iB, m, rst, true);
            UpdateHashMaterialAList(iB, treeSearchGMHMArL);
            Global.nodesInTree++;
            if (Global.testMode) testB = iB.getACopy();
            // The child's score is from the opponent's view, so it is negated, and the window is
            // swapped and negated to match: a child result of 30 means -30 here.
            int val = -AlphaBeta(iB, depth - 1, -beta, -alpha, treeSearchGMHMArL);
            if (Global.testMode && !testB.IsEqualTo(iB)) {
                new MsgBox(new JFrame(), "AlphaBeta", "Error 3");
            }
            // Undo in the reverse order of the do: board first, then pop the snapshot, leaving
            // both exactly as before this move.
            TakeMoveBack(iB, m, rst, true);
            UpdateHashMaterialAList(treeSearchGMHMArL);
            if (Global.testMode) {
                if (!TestEqual(test, treeSearchGMHMArL)) {
                    new MsgBox(new JFrame(), "AlphaBeta", "Error 4");
                }
            }
            // search stopped; the value is discarded by RootSearch
            if (Global.stopSearch && Global.rootNodesSearched >= 1) {
                // Because the test needs rootNodesSearched >= 1, the subtree of the first root
                // move is never cut short, so RootSearch always has at least one fully searched
                // move to return.
                return 123456;
            }
            // The opponent already has a line holding this node to at most beta, so the remaining
            // moves cannot change the result and are skipped; val, which may exceed beta, is
            // returned as is.
            if (val >= beta) {
                return val;
            }
            if (val > alpha) {
                alpha = val;
            }
        }
        return alpha;
    }

    /**
     * Scans the snapshot list backwards from its last entry, the current position, counting
     * earlier entries with the same hash checksum; two such matches mean the position has occurred
     * three times. The scan stops at the first entry whose pawn layout, material or castling
     * rights differ, since no position before such a change can equal the current one. Example:
     * entries A B A B A with equal pawns, material and rights give true at the second earlier A.
     * An empty list throws, as get(-1) is out of range.
     */
    public boolean CheckForThreefoldRepetition(ArrayList<GameMovesHashMaterial> checkInThis) {
        boolean rVal = false;
        int aLIndex = checkInThis.size() - 1;
        long compareH = checkInThis.get(aLIndex).hashCheckSum;
        long comparePawnsXORed = checkInThis.get(aLIndex).pawnsXORed;
        int compareCastlingRights = checkInThis.get(aLIndex).castlingRights;
        int compareM = checkInThis.get(aLIndex).material;
        int repeats = 0;
        aLIndex--;
        for (; aLIndex >= 0; aLIndex--) {
            if (comparePawnsXORed != checkInThis.get(aLIndex).pawnsXORed) {
                break;
            }
            if (compareM != checkInThis.get(aLIndex).material) {
                break;
            }
            if (compareCastlingRights != checkInThis.get(aLIndex).castlingRights) {
                rVal = false;
                break;
            }
            if (compareH == checkInThis.get(aLIndex).hashCheckSum) {
                repeats++;
                if (repeats == 2) {
                    rVal = true;
                    break;
                }
            }
        }
        return rVal;
    }

    /**
     * Test-mode helper comparing two snapshot lists field by field; it demands equal sizes and
     * then compares every entry except the last.
     */
    private boolean TestEqual(ArrayList<GameMovesHashMaterial> AL1, ArrayList<GameMovesHashMaterial> AL2) {
        if (AL1.size() != AL2.size()) return false;
        for (int i = 0; i < AL2.size() - 1; i++) {
            if (AL1.get(i).hashCheckSum != AL2.get(i).hashCheckSum) return false;
            if (AL1.get(i).pawnsXORed != AL2.get(i).pawnsXORed) return false;
            if (AL1.get(i).material != AL2.get(i).material) return false;
            if (AL1.get(i).castlingRights != AL2.get(i).castlingRights) return false;
        }
        return true;
    }

    /**
     * Pushes a snapshot of the board's hash checksum, pawn squares, castling rights and material.
     * whitePawns ^ blackPawns equals their union because the two boards never share a square,
     * giving every pawn-occupied square in one long. Callers pair this with the single-argument
     * overload once the move is taken back.
     */
    public void UpdateHashMaterialAList(Board jTakenBoard, ArrayList<GameMovesHashMaterial> LGMHMArL) {
        GameMovesHashMaterial gMHM = new GameMovesHashMaterial();
        gMHM.hashCheckSum = jTakenBoard.hashCheckSum;
        gMHM.pawnsXORed = jTakenBoard.whitePawns ^ jTakenBoard.blackPawns;
        gMHM.castlingRights = jTakenBoard.castlingRights;
        gMHM.material = jTakenBoard.material;
        LGMHMArL.add(gMHM);
    }

    /**
     * Pops the newest snapshot; paired with the push around each TakeMove/TakeMoveBack, this keeps
     * the list in step with the current line of play.
     */
    public void UpdateHashMaterialAList(ArrayList<GameMovesHashMaterial> LGMHMArL) {
        LGMHMArL.remove(LGMHMArL.size() - 1);
    }

    /**
     * Searches only captures beyond the horizon until none remain or a cutoff occurs, with iB.val
     * as the stand-pat score: the side to move may decline every capture, so the result is never
     * below min(stand-pat, beta). Results are clamped to the window, returning beta on a cutoff.
     * depth counts plies from the root and only feeds Global.maxQuiescenceSearchDepth. Captures
     * are not pushed onto the repetition list.
     */
    private int QuiescenceSearch(Board iB, int alpha, int beta, int depth) {
        ArrayList<TakeAndTakeMoveBack> lMovesOnly = new ArrayList<>();
        // Captures-only generation; each capture's Evaluate uses the move's own mobility as the
        // previous value, so the mobility term is zero throughout quiescence.
        boolean noMovesGenerated = GenerateAllLegalMoves(iB, lMovesOnly, true, false);
        // The depth record rises only where captures exist, i.e. where this node actually extends
        // the search.
        if (!noMovesGenerated) {
            if (depth > Global.maxQuiescenceSearchDepth) {
                Global.maxQuiescenceSearchDepth = depth;
            }
        }
        int score = iB.val;
        // Test mode regenerates all legal moves, keeps the captures and checks both lists hold the
        // same moves in each direction. val and OneSidedMobility are copied across before
        // isEqualTo because the two lists are valued with different mobility counts, and those
        // fields would otherwise differ.
        if (Global.testMode) {
            ArrayList<TakeAndTakeMoveBack> testArrayList = new ArrayList<>();
            GenerateAllLegalMoves(iB, testArrayList, false, false);
            testArrayList = RemoveAllNonCaptureMoves(testArrayList);
            for (TakeAndTakeMoveBack tm0 : lMovesOnly) {
                boolean testOk = false;
                for (TakeAndTakeMoveBack tm1 : testArrayList) {
                    tm1.OneSidedMobility = tm0.OneSidedMobility;
                    tm1.val = tm0.val;
                    if (tm0.isEqualTo(tm1)) {
                        testOk = true;
                        break;
                    }
                }
                if (!testOk) {
                    new MsgBox(new JFrame(), "QuiescenceSearch", "Error 1");
                }
            }
            for (TakeAndTakeMoveBack tm1 : lMovesOnly) {
                boolean testOk = false;
                for (TakeAndTakeMoveBack tm0 : testArrayList) {
                    tm0.OneSidedMobility = tm1.OneSidedMobility;
                    tm0.val = tm1.val;
                    if (tm1.isEqualTo(tm0)) {
                        testOk = true;
                        break;
                    }
                }
                if (!testOk) {
                    new MsgBox(new JFrame(), "QuiescenceSearch", "Error 2");
                }
            }
            ArrayList<Board> tBL = new ArrayList<>();
            Board tB = iB.getACopy();
            GenerateAllBoards(tB, lMovesOnly, tBL, false);
            if (!tB.IsEqualTo(iB)) {
                new MsgBox(new JFrame(), "QuiescenceSearch", "Error 3");
            }
            for (Board tB1 : tBL) {
                if (tB1.material != CalculateMaterialFromScratch(tB1)) {
                    new MsgBox(new JFrame(), "QuiescenceSearch", "Error 4");
                }
            }
        }
        // Stand pat: if doing nothing already reaches beta, the opponent avoids this position and
        // beta is returned without trying captures.
        if (score >= beta) {
            return beta;
        }
        if (score > alpha) {
            alpha = score;
        }
        if (Global.testMode) {
            for (TakeAndTakeMoveBack m : lMovesOnly) {
                if (m.takenPieceType == 0) {
                    new MsgBox(new JFrame(), "RemoveAllNonCaptureMoves", "Error 3");
                }
            }
        }
        // Same ascending order as in AlphaBeta, so the captures leaving the opponent the lowest
        // static score come first.
        SortMovesAfterVal(lMovesOnly);
        Restorer rst = new Restorer();
        for (TakeAndTakeMoveBack m : lMovesOnly) {
            // applyPawnStructure false leaves pawnColumnsContribution and pawnStructure at their
            // values on entering quiescence; each capture's val already contains its own pawn
            // estimate from generation.
            TakeMove(iB, m, rst, false);
            Global.nodesInTree++;
            // depth + 1 counts the capture just played as one more ply from the root.
            score = -QuiescenceSearch(iB, -beta, -alpha, depth + 1);
            TakeMoveBack(iB, m, rst, false);
            if (score >= beta) {
                return beta;
            }
            if (score >= alpha) {
                alpha = score;
            }
        }
        return alpha;
    }

    /**
     * Returns a new list of the moves that take a piece, in the same order; en passant stays
     * because its takenPieceType is set to the captured pawn. Only the test-mode comparison in
     * QuiescenceSearch calls it.
     */
    private ArrayList<TakeAndTakeMoveBack> RemoveAllNonCaptureMoves(ArrayList<TakeAndTakeMoveBack> movesAL) {
        ArrayList<TakeAndTakeMoveBack> rAL = new ArrayList<>();
        for (TakeAndTakeMoveBack m : movesAL) {
            if (m.takenPieceType != 0) {
                rAL.add(m);
            }
        }
        return rAL;
    }

    /**
     * Searches each legal root move and returns the one with the highest negated child score, with
     * val set to that score. alpha is never raised between root moves, so every move gets a
     * full-window score rather than a bound, at the cost of no root cutoffs. e starts at -10 *
     * Global.winningScore, below the mate score Evaluate returns for a positive winningScore, so
     * any searched move replaces the default. With no legal moves the default TakeAndTakeMoveBack
     * comes back holding that starting value.
     */
    public TakeAndTakeMoveBack RootSearch(Board aB, int depth) {
        int e = -Global.winningScore * 10;
        TakeAndTakeMoveBack mm = new TakeAndTakeMoveBack();
        ArrayList<GameMovesHashMaterial> test = null;
        Board testB = null;
        int alpha = -1000000000;
        int beta = 1000000000;
        ArrayList<TakeAndTakeMoveBack> moves = new ArrayList<>(Global.defaultMovesArraylistSize);
        // Works on a copy of the game history so the search's pushes and pops along each line
        // never touch Global.gMHMArL.
        ArrayList<GameMovesHashMaterial> treeSearchGMHMArL = new ArrayList<>(Global.gMHMArL);
        // The true/false result is not needed: an empty list simply skips the loop below.
        GenerateAllLegalMoves(aB, moves, false, false);
        if (Global.testMode) {
            ArrayList<Board> tBL = new ArrayList<>();
            Board tB = aB.getACopy();
            GenerateAllBoards(tB, moves, tBL, true);
            if (!tB.IsEqualTo(aB)) {
                new MsgBox(new JFrame(), "RootSearch", "Error 1");
            }
            for (Board tB1 : tBL) {
                if (tB1.material != CalculateMaterialFromScratch(tB1)) {
                    new MsgBox(new JFrame(), "RootSearch", "Error 2");
                }
            }
        }
        // One Restorer for all root moves; each move is undone before the next is played, so its
        // single slot of undo data is enough.
        Restorer rst = new Restorer();
        for (TakeAndTakeMoveBack m : moves) {
            if (Global.testMode) test = new ArrayList<>(treeSearchGMHMArL);
            TakeMove(aB, m, rst, true);
            UpdateHashMaterialAList(aB, treeSearchGMHMArL);
            Global.nodesInTree++;
            if (Global.testMode) testB = aB.getACopy();
            int em = -AlphaBeta(aB, depth - 1, -beta, -alpha, treeSearchGMHMArL);
            if (Global.testMode && !testB.IsEqualTo(aB)) {
                new MsgBox(new JFrame(), "RootSearch", "Error 3");
            }
            TakeMoveBack(aB, m, rst, true);
            UpdateHashMaterialAList(treeSearchGMHMArL);
            // Counted only after the move is undone, so AlphaBeta's stop test sees 0 while the
            // first root move is still being searched.
            Global.rootNodesSearched++;

            // On a stop request after the first move, that move is returned with its own score.
            // Later, the loop ends and the best of the earlier moves is returned; the move whose
            // search was running when the stop came is not compared, since its em may come from an
            // aborted subtree.
            if (Global.stopSearch) {
                if (Global.rootNodesSearched == 1) {
                    m.val = em;
                    return m;
                }
                break;
            }
            // Strictly greater keeps the earliest of equally scored moves in generation order.
            if (e < em) {
                e = em;
                mm = m;
            }
            if (Global.testMode) {
                if (!TestEqual(test, treeSearchGMHMArL)) {
                    new MsgBox(new JFrame(), "RootSearch", "Error 4");
                }
            }
        }
        mm.val = e;
        return mm;
    }

    /**
     * Orders moves by ascending val with ties equal; Collections.sort is stable, so tied moves
     * keep their generation order.
     */
    public class SortByVal implements Comparator<TakeAndTakeMoveBack> {

        public int compare(TakeAndTakeMoveBack m1, TakeAndTakeMoveBack m2) {
            if (m1.val > m2.val) {
                return 1;
            }
            if (m1.val < m2.val) {
                return -1;
            }
            if (m1.val == m2.val) {
                return 0;
            }
            return 0;
        }
    }

    private void SortMovesAfterVal(ArrayList<TakeAndTakeMoveBack> lAL) {
        Collections.sort(lAL, sv);
    }

    /**
     * Appends every legal move of the side to move to lMovesOnly and returns true when there are
     * none. Squares are scanned from 0 upward for black and from 63 downward for white. Queens
     * reuse the rook and bishop generators, which need no piece code because TakeMove reads the
     * moving piece from pieces[]. Legality is settled inside each generator by
     * CheckKingAttackAndPartlyEvaluate, and for castling by its attacked-square test.
     */
    public boolean GenerateAllLegalMoves(Board iB, ArrayList<TakeAndTakeMoveBack> lMovesOnly, boolean generateOnlyCaptureMoves, boolean returnOnlyFalseIf1MoveGenerated) {
        int square;
        for (int i = 0; i < 64; i++) {
            if (!iB.whosTurn) {
                square = i;
            } else {
                square = 63 - i;
            }
            int pieceType = iB.pieces[square];
            switch (pieceType) {
                case 1:
                    if (iB.whosTurn) {
                        GeneratePawnMoves(iB, square, lMovesOnly, generateOnlyCaptureMoves);
                    }
                    break;
                case 7:
                    if (!iB.whosTurn) {
                        GeneratePawnMoves(iB, square, lMovesOnly, generateOnlyCaptureMoves);
                    }
                    break;
                case 3:
                    if (iB.whosTurn) {
                        GenerateKnightMoves(iB, square, lMovesOnly, generateOnlyCaptureMoves);
                    }
                    break;
                case 9:
                    if (!iB.whosTurn) {
                        GenerateKnightMoves(iB, square, lMovesOnly, generateOnlyCaptureMoves);
                    }
                    break;
                case 2:
                    if (iB.whosTurn) {
                        GenerateRookMoves(iB, square, lMovesOnly, false, generateOnlyCaptureMoves);
                    }
                    break;
                case 8:
                    if (!iB.whosTurn) {
                        GenerateRookMoves(iB, square, lMovesOnly, false, generateOnlyCaptureMoves);
                    }
                    break;
                case 4:
                    if (iB.whosTurn) {
                        GenerateBishopMoves(iB, square, lMovesOnly, false, generateOnlyCaptureMoves);
                    }
                    break;
                case 10:
                    if (!iB.whosTurn) {
                        GenerateBishopMoves(iB, square, lMovesOnly, false, generateOnlyCaptureMoves);
                    }
                    break;
                case 6:
                    if (iB.whosTurn) {
                        GenerateKingMoves(iB, square, lMovesOnly, generateOnlyCaptureMoves);
                        GenerateCastlingMoves(iB, square, lMovesOnly, generateOnlyCaptureMoves);
                    }
                    break;
                case 12:
                    if (!iB.whosTurn) {
                        GenerateKingMoves(iB, square, lMovesOnly, generateOnlyCaptureMoves);
                        GenerateCastlingMoves(iB, square, lMovesOnly, generateOnlyCaptureMoves);
                    }
                    break;
                case 5:
                    if (iB.whosTurn) {
                        GenerateRookMoves(iB, square, lMovesOnly, false, generateOnlyCaptureMoves);
                        GenerateBishopMoves(iB, square, lMovesOnly, false, generateOnlyCaptureMoves);
                    }
                    break;
                case 11:
                    if (!iB.whosTurn) {
                        GenerateRookMoves(iB, square, lMovesOnly, false, generateOnlyCaptureMoves);
                        GenerateBishopMoves(iB, square, lMovesOnly, false, generateOnlyCaptureMoves);
                    }
                    break;
            }
            // With the probe flag, the method returns false as soon as any move exists, before
            // mobility and values are set, leaving the list partly filled and unvalued.
            if (returnOnlyFalseIf1MoveGenerated) if (lMovesOnly.size() > 0) return false;
        }
        // Every move gets the same mobility: the count of all moves generated here, e.g. 31 legal
        // moves give each move OneSidedMobility 31.
        int mobility = lMovesOnly.size();
        boolean zeroMobility;
        if (mobility == 0) zeroMobility = true;
        else zeroMobility = false;
        for (TakeAndTakeMoveBack tM : lMovesOnly) {
            tM.OneSidedMobility = mobility;
            int tI;
            // Captures-only lists pass each move's own mobility as the previous value, so the
            // mobility term comes out zero; full lists pass iB.OneSidedMobility, which TakeMove
            // set to the move count of the previous ply, the opponent's.
            if (generateOnlyCaptureMoves) tI = Evaluate(tM, iB, tM.OneSidedMobility);
            else tI = Evaluate(tM, iB, iB.OneSidedMobility);
            tM.val = tI;
        }
        return zeroMobility;
    }

    /**
     * Score for a side left with no legal move: checkmate if its king is in check, stalemate
     * otherwise. Only meaningful when generation has just found nothing.
     */
    private int Evaluate(Board iB) {
        int val;
        if (!iB.isKingInCheck) val = 0;
        else val = -Global.winningScore;
        return val;
    }

    /**
     * Static value of the position after tm, from the view of the side then to move. The sum is
     * built white-positive, as the development and castling signs show; the mobility difference is
     * added for a white mover and subtracted for a black one, and the total is negated when white
     * moves. Example: white to move with tm.material plus other terms at 120 gives val -120,
     * black's view after white's move, which SortByVal places before a move summing to 80.
     */
    private int Evaluate(TakeAndTakeMoveBack tm, Board iB, int previousOneSidedMobility) {
        // Mover's move count minus the previous ply's count, e.g. 30 against 25 gives 5; zero in
        // quiescence as explained in GenerateAllLegalMoves.
        int mobility = tm.OneSidedMobility - previousOneSidedMobility;
        int officerDevelopment = 0;
        int castlingStatus = 0;
        if (Global.evaluateOfficerDevelopment) {
            // XOR with the move's from/to bits updates the knight board as if the move were played
            // when it moves a knight. If the result equals the start-square mask exactly, both
            // pieces are home and it costs 2 units; any other overlap with it costs 1. Bishops
            // work the same, black's terms mirror with +, and the units are scaled by
            // Global.undevelopedKnightOrBishopPunishment.
            long officersInQuestion = iB.whiteKnights ^ tm.moveOperator;
            if ((officersInQuestion & pcB.whiteKnightStartPositions) != 0) {
                if (officersInQuestion == pcB.whiteKnightStartPositions) {
                    officerDevelopment -= 2;
                } else {
                    officerDevelopment--;
                }
            }
            officersInQuestion = iB.whiteBishops ^ tm.moveOperator;
            if ((officersInQuestion & pcB.whiteBishopStartPositions) != 0) {
                if (officersInQuestion == pcB.whiteBishopStartPositions) {
                    officerDevelopment -= 2;
                } else {
                    officerDevelopment--;
                }
            }
            officersInQuestion = iB.blackKnights ^ tm.moveOperator;
            if ((officersInQuestion & pcB.blackKnightStartPositions) != 0) {
                if (officersInQuestion == pcB.blackKnightStartPositions) {
                    officerDevelopment += 2;
                } else {
                    officerDevelopment++;
                }
            }
            officersInQuestion = iB.blackBishops ^ tm.moveOperator;
            if ((officersInQuestion & pcB.blackBishopStartPositions) != 0) {
                if (officersInQuestion == pcB.blackBishopStartPositions) {
                    officerDevelopment += 2;
                } else {
                    officerDevelopment++;
                }
            }
            officerDevelopment = officerDevelopment * Global.undevelopedKnightOrBishopPunishment;
            // castlingRights flags what is gone: bits 1 and 2 mean white's short and long rights
            // lost, bit 4 white castled, and 8, 16, 32 the same for black. The first matching
            // branch wins, so a side scores 3 for castled or castling now, 2 for both rights, 1
            // for one, 0 for none; black's score is subtracted and the net is scaled by
            // Global.castlingAndCastlingRightsWeigth.
            if ((iB.castlingRights & 4) != 0) {//white has castled
                castlingStatus += 3;
            } else if ((tm.doThisCastling & 3) != 0) {//white castles with this move
                castlingStatus += 3;
            } else if ((iB.castlingRights & 3) == 0) {//white keeps both castling rights
                castlingStatus += 2;
            } else if ((iB.castlingRights & 1) == 0) {//white can still castle short
                castlingStatus += 1;
            } else if ((iB.castlingRights & 2) == 0) {//white can still castle long
                castlingStatus += 1;
            }
            if ((iB.castlingRights & 32) != 0) {//black has castled
                castlingStatus -= 3;
            } else if ((tm.doThisCastling & 12) != 0) {//black castles with this move
                castlingStatus -= 3;
            } else if ((iB.castlingRights & 24) == 0) {//black keeps both castling rights
                castlingStatus -= 2;
            } else if ((iB.castlingRights & 8) == 0) {//black can still castle short
                castlingStatus -= 1;
            } else if ((iB.castlingRights & 16) == 0) {//black can still castle long
                castlingStatus -= 1;
            }
            castlingStatus = castlingStatus * Global.castlingAndCastlingRightsWeigth;
        }
        int rV;
        if (iB.whosTurn) {
            rV = tm.material + castlingStatus + officerDevelopment + mobility * Global.mobilityMulFactor;
            if (Global.evaluatePawnStructure) rV+=(tm.pawnStructureChanged ? tm.pawnStructure : iB.pawnStructure);
            if (Global.evaluateKingTropism) rV+=(tm.kingTropism/Global.kingTropismWeight);
            rV = -rV;
        } else {
            rV = tm.material + castlingStatus + officerDevelopment - mobility * Global.mobilityMulFactor;
            if (Global.evaluatePawnStructure) rV+=(tm.pawnStructureChanged ? tm.pawnStructure : iB.pawnStructure);
            if (Global.evaluateKingTropism) rV+=(tm.kingTropism/Global.kingTropismWeight);
        }

        int randInt = rN.nextInt(21);
        randInt -= 10;
        return rV;
    }

    /**
     * Adds pushes, double pushes, promotions, captures and en passant for the pawn on fromPos from
     * colour-specific target tables. gOCM skips only the push part, so promoting pushes are left
     * out of captures-only lists while capturing promotions and en passant stay. Material, tropism
     * and hash are set before the legality test; EvaluateKingTropism reads pieces[] at the move's
     * squares and must see the board before the move.
     */
    private void GeneratePawnMoves(Board iB, int fromPos, ArrayList<TakeAndTakeMoveBack> movesOnly, boolean gOCM) {
        long[] possiblePawnMoves;
        int[] pPawnM;
        long[] possiblePawnCaptures;
        int[] pPawnC;
        int pawnType;
        long possiblePiecesToCapture;
        int[] pEnPassantCapt;
        if (iB.whosTurn) {
            possiblePawnMoves = pcB.possibleWhitePawnMoves[fromPos];
            pPawnM = pcB.pWhitePawnM[fromPos];
            possiblePawnCaptures = pcB.possibleWhitePawnCaptures[fromPos];
            pPawnC = pcB.pWhitePawnCapt[fromPos];
            pawnType = 1;
            possiblePiecesToCapture = iB.allBlackPieces;
            pEnPassantCapt = pcB.pWhitePawnEnPassCapt[fromPos];
        } else {
            possiblePawnMoves = pcB.possibleBlackPawnMoves[fromPos];
            pPawnM = pcB.pBlackPawnM[fromPos];
            possiblePawnCaptures = pcB.possibleBlackPawnCaptures[fromPos];
            pPawnC = pcB.pBlackPawnCapt[fromPos];
            pawnType = 7;
            possiblePiecesToCapture = iB.allWhitePieces;
            pEnPassantCapt = pcB.pBlackPawnEnPassCapt[fromPos];
        }
        long fromPosOperator = (long) 1 << fromPos;
        if (!gOCM) {
            // A push needs its target square empty; a zero table entry means this square has no
            // push target.
            if ((possiblePawnMoves[0] & iB.allPieces) == 0) {
                if (possiblePawnMoves[0] != 0) {
                    // A white pawn reaching row 7 promotes: four moves, one per piece code 2 to 5,
                    // each with the pawn's value swapped for the new piece's, e.g. code 5 gives
                    // iB.material - returnPieceValue(1) + returnPieceValue(5).
                    if (pPawnM[0] / 8 == 7) {
                        for (int i = 0; i < 4; i++) {
                            TakeAndTakeMoveBack takeAndTMBack = new TakeAndTakeMoveBack();
                            takeAndTMBack.moveOperator = fromPosOperator | possiblePawnMoves[0];
                            takeAndTMBack.currentPieceNrToMove = fromPos;
                            takeAndTMBack.currentPieceMoveTo = pPawnM[0];
                            takeAndTMBack.pawnTransformedToType = (i + 2);
                            takeAndTMBack.material = iB.material - rL.returnPieceValue(pawnType) + rL.returnPieceValue(i + 2);
                            if (Global.evaluateKingTropism) takeAndTMBack.kingTropism = EvaluateKingTropism(iB, takeAndTMBack);
                            takeAndTMBack.UpdateHashChecksumAndEntry(iB);
                            if (Global.evaluatePawnStructure) {
                                if (Global.testMode) {
                                    if (fromPos % 8 != pPawnM[0] % 8) {
                                        new MsgBox(new JFrame(), "GeneratePawnMoves", "Error 1");
                                    }
                                }
                                takeAndTMBack.pawnStructureChanged = true;
                                // A straight push changes one file only, so the changed range is
                                // that single file; EvaluatePawnStructure widens it by one file on
                                // each side.
                                takeAndTMBack.pawnStrNewVAls.firstPawnColumnChanged = fromPos % 8;
                                takeAndTMBack.pawnStrNewVAls.lastPawnColumnChanged = takeAndTMBack.pawnStrNewVAls.firstPawnColumnChanged;
                            }
                            if (!CheckKingAttackAndPartlyEvaluate(iB, takeAndTMBack)) {
                                movesOnly.add(takeAndTMBack);
                            }
                        }
                    } else if (pPawnM[0] / 8 == 0) {
                        for (int i = 0; i < 4; i++) {
                            TakeAndTakeMoveBack takeAndTMBack = new TakeAndTakeMoveBack();
                            takeAndTMBack.moveOperator = fromPosOperator | possiblePawnMoves[0];
                            takeAndTMBack.currentPieceNrToMove = fromPos;
                            takeAndTMBack.currentPieceMoveTo = pPawnM[0];
                            takeAndTMBack.pawnTransformedToType = (i + 8);
                            takeAndTMBack.material = iB.material - rL.returnPieceValue(pawnType) + rL.returnPieceValue(i + 8);
                            if (Global.evaluateKingTropism) takeAndTMBack.kingTropism = EvaluateKingTropism(iB, takeAndTMBack);
                            takeAndTMBack.UpdateHashChecksumAndEntry(iB);
                            if (Global.evaluatePawnStructure) {
                                if (Global.testMode) {
                                    if (fromPos % 8 != pPawnM[0] % 8) {
                                        new MsgBox(new JFrame(), "GeneratePawnMoves", "Error 1");
                                    }
                                }
                                takeAndTMBack.pawnStructureChanged = true;
                                takeAndTMBack.pawnStrNewVAls.firstPawnColumnChanged = fromPos % 8;
                                takeAndTMBack.pawnStrNewVAls.lastPawnColumnChanged = takeAndTMBack.pawnStrNewVAls.firstPawnColumnChanged;
                            }
                            if (!CheckKingAttackAndPartlyEvaluate(iB, takeAndTMBack)) {
                                movesOnly.add(takeAndTMBack);
                            }
                        }
                    } else {
                        TakeAndTakeMoveBack takeAndTMBack = new TakeAndTakeMoveBack();
                        takeAndTMBack.moveOperator = fromPosOperator | possiblePawnMoves[0];
                        takeAndTMBack.currentPieceNrToMove = fromPos;
                        takeAndTMBack.currentPieceMoveTo = pPawnM[0];
                        takeAndTMBack.material = iB.material;
                        // A plain push moves no officer and takes nothing, so king tropism is
                        // unchanged from the board.
                        if (Global.evaluateKingTropism) takeAndTMBack.kingTropism = iB.kingTropism;
                        takeAndTMBack.UpdateHashChecksumAndEntry(iB);
                        if (Global.evaluatePawnStructure) {
                            if (Global.testMode) {
                                if (fromPos % 8 != pPawnM[0] % 8) {
                                    new MsgBox(new JFrame(), "GeneratePawnMoves", "Error 1");
                                }
                            }
                            takeAndTMBack.pawnStructureChanged = true;
                            takeAndTMBack.pawnStrNewVAls.firstPawnColumnChanged = fromPos % 8;
                            takeAndTMBack.pawnStrNewVAls.lastPawnColumnChanged = takeAndTMBack.pawnStrNewVAls.firstPawnColumnChanged;
                        }
                        if (!CheckKingAttackAndPartlyEvaluate(iB, takeAndTMBack)) {
                            movesOnly.add(takeAndTMBack);
                        }
                    }
                }
                // The double push sits inside the empty-square test for the single push, so it is
                // only tried when the square in between is free and the table offers a second
                // step.
                if (possiblePawnMoves[0] != 0 && possiblePawnMoves[1] != 0) {
                    if ((possiblePawnMoves[1] & iB.allPieces) == 0) {
                        TakeAndTakeMoveBack takeAndTMBack = new TakeAndTakeMoveBack();
                        takeAndTMBack.moveOperator = fromPosOperator | possiblePawnMoves[1];
                        takeAndTMBack.currentPieceNrToMove = fromPos;
                        takeAndTMBack.currentPieceMoveTo = pPawnM[1];
                        takeAndTMBack.material = iB.material;
                        if (Global.evaluateKingTropism) takeAndTMBack.kingTropism = iB.kingTropism;
                        takeAndTMBack.UpdateHashChecksumAndEntry(iB);
                        if (Global.evaluatePawnStructure) {
                            if (Global.testMode) {
                                if (fromPos % 8 != pPawnM[1] % 8) {
                                    new MsgBox(new JFrame(), "GeneratePawnMoves", "Error 1");
                                }
                            }
                            takeAndTMBack.pawnStructureChanged = true;
                            takeAndTMBack.pawnStrNewVAls.firstPawnColumnChanged = fromPos % 8;
                            takeAndTMBack.pawnStrNewVAls.lastPawnColumnChanged = takeAndTMBack.pawnStrNewVAls.firstPawnColumnChanged;
                        }
                        if (!CheckKingAttackAndPartlyEvaluate(iB, takeAndTMBack)) {
                            movesOnly.add(takeAndTMBack);
                        }
                    }
                }
            }
        }
        int enPassantTakenPawnType = -1;
        // Up to two diagonal captures onto enemy pieces; a capture landing on the last row again
        // expands into four promotions, with the taken piece's value also subtracted from
        // material.
        for (int i = 0; i < 2; i++) {
            if ((possiblePawnCaptures[i] & possiblePiecesToCapture) != 0) {
                if (pPawnC[i] / 8 == 7) {
                    for (int j = 0; j < 4; j++) {
                        TakeAndTakeMoveBack takeAndTMBack = new TakeAndTakeMoveBack();
                        takeAndTMBack.moveOperator = fromPosOperator | possiblePawnCaptures[i];
                        takeAndTMBack.currentPieceNrToMove = fromPos;
                        takeAndTMBack.currentPieceMoveTo = pPawnC[i];
                        takeAndTMBack.takenPieceType = iB.pieces[takeAndTMBack.currentPieceMoveTo];
                        takeAndTMBack.pawnTransformedToType = (j + 2);
                        takeAndTMBack.material = iB.material - rL.returnPieceValue(pawnType) + rL.returnPieceValue(j + 2) - rL.returnPieceValue(takeAndTMBack.takenPieceType);
                        if (Global.evaluateKingTropism) takeAndTMBack.kingTropism = EvaluateKingTropism(iB, takeAndTMBack);
                        takeAndTMBack.UpdateHashChecksumAndEntry(iB);
                        if (Global.evaluatePawnStructure) {
                            takeAndTMBack.pawnStructureChanged = true;
                            takeAndTMBack.pawnStrNewVAls.firstPawnColumnChanged = fromPos % 8;
                            // A capture changes file, so the range spans both files in ascending
                            // order, e.g. from file 5 to file 4 gives first 4 and last 5.
                            takeAndTMBack.pawnStrNewVAls.lastPawnColumnChanged = takeAndTMBack.currentPieceMoveTo % 8;
                            if (takeAndTMBack.pawnStrNewVAls.firstPawnColumnChanged > takeAndTMBack.pawnStrNewVAls.lastPawnColumnChanged) {
                                int tempInt = takeAndTMBack.pawnStrNewVAls.firstPawnColumnChanged;
                                takeAndTMBack.pawnStrNewVAls.firstPawnColumnChanged = takeAndTMBack.pawnStrNewVAls.lastPawnColumnChanged;
                                takeAndTMBack.pawnStrNewVAls.lastPawnColumnChanged = tempInt;
                            }
                        }
                        if (!CheckKingAttackAndPartlyEvaluate(iB, takeAndTMBack)) {
                            movesOnly.add(takeAndTMBack);
                        }
                    }
                } else if (pPawnC[i] / 8 == 0) {
                    for (int j = 0; j < 4; j++) {
                        TakeAndTakeMoveBack takeAndTMBack = new TakeAndTakeMoveBack();
                        takeAndTMBack.moveOperator = fromPosOperator | possiblePawnCaptures[i];
                        takeAndTMBack.currentPieceNrToMove = fromPos;
                        takeAndTMBack.currentPieceMoveTo = pPawnC[i];
                        takeAndTMBack.takenPieceType = iB.pieces[takeAndTMBack.currentPieceMoveTo];
                        takeAndTMBack.pawnTransformedToType = (j + 8);
                        takeAndTMBack.material = iB.material - rL.returnPieceValue(pawnType) + rL.returnPieceValue(j + 8) - rL.returnPieceValue(takeAndTMBack.takenPieceType);
                        if (Global.evaluateKingTropism) takeAndTMBack.kingTropism = EvaluateKingTropism(iB, takeAndTMBack);
                        takeAndTMBack.UpdateHashChecksumAndEntry(iB);
                        if (Global.evaluatePawnStructure) {
                            takeAndTMBack.pawnStructureChanged = true;
                            takeAndTMBack.pawnStrNewVAls.firstPawnColumnChanged = fromPos % 8;
                            takeAndTMBack.pawnStrNewVAls.lastPawnColumnChanged = takeAndTMBack.currentPieceMoveTo % 8;
                            if (takeAndTMBack.pawnStrNewVAls.firstPawnColumnChanged > takeAndTMBack.pawnStrNewVAls.lastPawnColumnChanged) {
                                int tempInt = takeAndTMBack.pawnStrNewVAls.firstPawnColumnChanged;
                                takeAndTMBack.pawnStrNewVAls.firstPawnColumnChanged = takeAndTMBack.pawnStrNewVAls.lastPawnColumnChanged;
                                takeAndTMBack.pawnStrNewVAls.lastPawnColumnChanged = tempInt;
                            }
                        }
                        if (!CheckKingAttackAndPartlyEvaluate(iB, takeAndTMBack)) {
                            movesOnly.add(takeAndTMBack);
                        }
                    }
                } else {
                    TakeAndTakeMoveBack takeAndTMBack = new TakeAndTakeMoveBack();
                    takeAndTMBack.moveOperator = fromPosOperator | possiblePawnCaptures[i];
                    takeAndTMBack.currentPieceNrToMove = fromPos;
                    takeAndTMBack.currentPieceMoveTo = pPawnC[i];
                    takeAndTMBack.takenPieceType = iB.pieces[takeAndTMBack.currentPieceMoveTo];
                    takeAndTMBack.material = iB.material - rL.returnPieceValue(takeAndTMBack.takenPieceType);
                    if (Global.evaluateKingTropism) takeAndTMBack.kingTropism = EvaluateKingTropism(iB, takeAndTMBack);
                    takeAndTMBack.UpdateHashChecksumAndEntry(iB);
                    if (Global.evaluatePawnStructure) {
                        takeAndTMBack.pawnStructureChanged = true;
                        takeAndTMBack.pawnStrNewVAls.firstPawnColumnChanged = fromPos % 8;
                        takeAndTMBack.pawnStrNewVAls.lastPawnColumnChanged = takeAndTMBack.currentPieceMoveTo % 8;
                        if (takeAndTMBack.pawnStrNewVAls.firstPawnColumnChanged > takeAndTMBack.pawnStrNewVAls.lastPawnColumnChanged) {
                            int tempInt = takeAndTMBack.pawnStrNewVAls.firstPawnColumnChanged;
                            takeAndTMBack.pawnStrNewVAls.firstPawnColumnChanged = takeAndTMBack.pawnStrNewVAls.lastPawnColumnChanged;
                            takeAndTMBack.pawnStrNewVAls.lastPawnColumnChanged = tempInt;
                        }
                    }
                    if (!CheckKingAttackAndPartlyEvaluate(iB, takeAndTMBack)) {
                        movesOnly.add(takeAndTMBack);
                    }
                }
            }
        }
        // En passant is tried even in captures-only mode. enPassantPawnPos is the square of a pawn
        // that just stepped twice (set by TakeMove); pEnPassantCapt[i] is the square that must
        // hold it for diagonal i, and the capture lands on pPawnC[i]. moveOperator covers only the
        // mover's two squares; TakeMove removes the passed pawn separately because enPassantTaken
        // is set.
        if (iB.enPassantPawnPos != -1)
            for (int i = 0; i < 2; i++) {
                if (pEnPassantCapt[i] == iB.enPassantPawnPos) {
                    TakeAndTakeMoveBack takeAndTMBack = new TakeAndTakeMoveBack();
                    takeAndTMBack.moveOperator = fromPosOperator | possiblePawnCaptures[i];
                    takeAndTMBack.currentPieceNrToMove = fromPos;
                    takeAndTMBack.currentPieceMoveTo = pPawnC[i];
                    if (iB.whosTurn) enPassantTakenPawnType = 7;
                    else enPassantTakenPawnType = 1;
                    takeAndTMBack.takenPieceType = enPassantTakenPawnType;
                    takeAndTMBack.enPassantTaken = true;
                    takeAndTMBack.material = iB.material - rL.returnPieceValue(enPassantTakenPawnType);
                    if (Global.evaluateKingTropism) takeAndTMBack.kingTropism = EvaluateKingTropism(iB, takeAndTMBack);
                    takeAndTMBack.UpdateHashChecksumAndEntry(iB);
                    if (Global.evaluatePawnStructure) {
                        takeAndTMBack.pawnStructureChanged = true;
                        takeAndTMBack.pawnStrNewVAls.firstPawnColumnChanged = fromPos % 8;
                        takeAndTMBack.pawnStrNewVAls.lastPawnColumnChanged = takeAndTMBack.currentPieceMoveTo % 8;
                        if (takeAndTMBack.pawnStrNewVAls.firstPawnColumnChanged > takeAndTMBack.pawnStrNewVAls.lastPawnColumnChanged) {
                            int tempInt = takeAndTMBack.pawnStrNewVAls.firstPawnColumnChanged;
                            takeAndTMBack.pawnStrNewVAls.firstPawnColumnChanged = takeAndTMBack.pawnStrNewVAls.lastPawnColumnChanged;
                            takeAndTMBack.pawnStrNewVAls.lastPawnColumnChanged = tempInt;
                        }
                    }
                    if (!CheckKingAttackAndPartlyEvaluate(iB, takeAndTMBack)) {
                        movesOnly.add(takeAndTMBack);
                    }
                }
            }
    }

    /**
     * A direction's set ends at its first blocker, so it holds at most one capture and the walk
     * from startFromPos stops on it. Positive steps shift with << and negative ones with >>
     * -stepSize, because Java takes a shift count mod 64, so a negative count would not shift
     * backwards.
     */
    private int ShiftsToCapture(long bitBoardCaptures, long bitBoardAllInStepDirectionMoves, int startFromPos, int stepSize) {
        //Returns the first capture square in the step direction, or -1 if there is none
        int capturePos = -1;
        long bitBoardCapturePos = 0;
        if ((bitBoardCaptures & bitBoardAllInStepDirectionMoves) != 0) {
            bitBoardCapturePos = (long) 1 << (startFromPos + stepSize);
            capturePos = startFromPos + stepSize;
            while ((bitBoardCapturePos & bitBoardCaptures) == 0) {
                if (stepSize > 0) bitBoardCapturePos = bitBoardCapturePos << stepSize;
                else bitBoardCapturePos = bitBoardCapturePos >> -stepSize;
                capturePos += stepSize;
                if (Global.testMode) {
                    if (capturePos < 0) {
                        new ShowBitBoard(new JFrame(), bitBoardCaptures);
                        new MsgBox(new JFrame(), "ShiftsToCapture", "Error 1");
                    }
                    if (capturePos > 63) new MsgBox(new JFrame(), "ShiftsToCapture", "Error 2");
                }
            }
        }
        return capturePos;
    }

    /**
     * Computes the four rook rays from fromPos and, unless returnRookMovesOnly is set, appends one
     * move per reachable square, nearest first in each direction. It returns the enemy squares the
     * rays reach in every case; isSquareUnderAttack passes a null list with the flag set and
     * relies on the early return before the list is touched.
     */
    private long GenerateRookMoves(Board iB, int fromPos, ArrayList<TakeAndTakeMoveBack> movesOnly, boolean returnRookMovesOnly, boolean gOCM) {
        long enemyAndEmptySquares;
        long enemyBoard;
        if (iB.whosTurn) {
            enemyAndEmptySquares = ~iB.allWhitePieces;
            enemyBoard = iB.allBlackPieces;
        } else {
            enemyAndEmptySquares = ~iB.allBlackPieces;
            enemyBoard = iB.allWhitePieces;
        }
        // Blockers on the ray are shifted 1 to 6 steps outward to cover every square behind them;
        // & binds tighter than ^, so masking with the ray and XOR with the ray leaves the squares
        // up to and including the first blocker, and enemyAndEmptySquares drops that blocker if it
        // is our own. Example: from square 0 the right ray covers 1 to 7; a piece on 3 marks 4 to
        // 7, XOR leaves 1 to 3, and 3 stays only if an enemy stands there.
        long rightMoves = pcB.rightRookMoves[fromPos] & iB.allPieces;
        rightMoves = rightMoves << 1 | rightMoves << 2 | rightMoves << 3 | rightMoves << 4 | rightMoves << 5 | rightMoves << 6;
        rightMoves = (rightMoves & pcB.rightRookMoves[fromPos] ^ pcB.rightRookMoves[fromPos]) & enemyAndEmptySquares;
        long leftMoves = pcB.leftRookMoves[fromPos] & iB.allPieces;
        leftMoves = leftMoves >> 1 | leftMoves >> 2 | leftMoves >> 3 | leftMoves >> 4 | leftMoves >> 5 | leftMoves >> 6;
        leftMoves = (leftMoves & pcB.leftRookMoves[fromPos] ^ pcB.leftRookMoves[fromPos]) & enemyAndEmptySquares;
        long upMoves = pcB.upRookMoves[fromPos] & iB.allPieces;
        // Same shadow trick on the file: each step is a whole row, so the shifts go in multiples
        // of 8 up to 48.
        upMoves = upMoves << 8 | upMoves << 16 | upMoves << 24 | upMoves << 32 | upMoves << 40 | upMoves << 48;
        upMoves = (upMoves & pcB.upRookMoves[fromPos] ^ pcB.upRookMoves[fromPos]) & enemyAndEmptySquares;
        long downMoves = pcB.downRookMoves[fromPos] & iB.allPieces;
        downMoves = downMoves >> 8 | downMoves >> 16 | downMoves >> 24 | downMoves >> 32 | downMoves >> 40 | downMoves >> 48;
        downMoves = (downMoves & pcB.downRookMoves[fromPos] ^ pcB.downRookMoves[fromPos]) & enemyAndEmptySquares;
        long rookMoves = rightMoves | leftMoves | upMoves | downMoves;

        // The ray ends that hold enemy pieces; seen from isSquareUnderAttack these are the first
        // enemy pieces on each straight line from the square.
        long rookCaptures = rookMoves & enemyBoard;
        if (returnRookMovesOnly) return rookCaptures;

        long fromPosOperator = (long) 1 << fromPos;

        long okMoveOperator;
        int moveToPos;
        int stepSize = +1;
        // Captures-only mode starts directly on this direction's capture, or at 0 so the loop is
        // skipped; otherwise the walk starts on the adjacent square. If fromPos + stepSize is off
        // the board the shift count wraps mod 64, so the loop relies on the direction set having
        // no bit at the wrapped square.
        if (gOCM) {
            int capturePos = ShiftsToCapture(rookCaptures, rightMoves, fromPos, stepSize);
            moveToPos = capturePos;
            if (capturePos == -1) okMoveOperator = 0;
            else okMoveOperator = (long) 1 << capturePos;
        } else {
            okMoveOperator = (long) 1 << (fromPos + stepSize);
            moveToPos = fromPos + stepSize;
        }
        // Reachable squares in a direction are contiguous from the piece, so stepping bit by bit
        // until one falls outside rightMoves visits exactly them; in captures-only mode the
        // capture is the last such square, so one move results.
        while ((rightMoves & okMoveOperator) != 0) {
            TakeAndTakeMoveBack tATMB = new TakeAndTakeMoveBack();
            tATMB.moveOperator = fromPosOperator | okMoveOperator;
            tATMB.currentPieceNrToMove = fromPos;
            tATMB.currentPieceMoveTo = moveToPos;
            // Only the end of a ray can be a capture; taking a pawn marks just the target file for
            // the pawn structure update.
            if ((okMoveOperator & rookCaptures) != 0) {
                tATMB.takenPieceType = iB.pieces[tATMB.currentPieceMoveTo];
                if (Global.evaluatePawnStructure) {
                    if (tATMB.takenPieceType == 1 || tATMB.takenPieceType == 7) {
                        tATMB.pawnStructureChanged = true;
                        tATMB.pawnStrNewVAls.firstPawnColumnChanged = (tATMB.pawnStrNewVAls.lastPawnColumnChanged = tATMB.currentPieceMoveTo % 8);
                    }
                }
            }
            tATMB.material = iB.material - rL.returnPieceValue(tATMB.takenPieceType);
            if (Global.evaluateKingTropism) tATMB.kingTropism = EvaluateKingTropism(iB, tATMB);
            tATMB.UpdateHashChecksumAndEntry(iB);
            if (!CheckKingAttackAndPartlyEvaluate(iB, tATMB)) {
                movesOnly.add(tATMB);
            }
            okMoveOperator = okMoveOperator << 1;
            moveToPos += 1;
        }

        // Same walk towards lower files; each >> 1 moves one square further along the ray.
        stepSize = -1;
        if (gOCM) {
            int capturePos = ShiftsToCapture(rookCaptures, leftMoves, fromPos, stepSize);
            moveToPos = capturePos;
            if (capturePos == -1) okMoveOperator = 0;
            else okMoveOperator = (long) 1 << capturePos;
        } else {
            okMoveOperator = (long) 1 << (fromPos + stepSize);
            moveToPos = fromPos + stepSize;
        }
        while ((leftMoves & okMoveOperator) != 0) {
            TakeAndTakeMoveBack tATMB = new TakeAndTakeMoveBack();
            tATMB.moveOperator = fromPosOperator | okMoveOperator;
            tATMB.currentPieceNrToMove = fromPos;
            tATMB.currentPieceMoveTo = moveToPos;
            if ((okMoveOperator & rookCaptures) != 0) {
                tATMB.takenPieceType = iB.pieces[tATMB.currentPieceMoveTo];
                if (Global.evaluatePawnStructure) {
                    if (tATMB.takenPieceType == 1 || tATMB.takenPieceType == 7) {
                        tATMB.pawnStructureChanged = true;
                        tATMB.pawnStrNewVAls.firstPawnColumnChanged = (tATMB.pawnStrNewVAls.lastPawnColumnChanged = tATMB.currentPieceMoveTo % 8);
                    }
                }
            }
            tATMB.material = iB.material - rL.returnPieceValue(tATMB.takenPieceType);
            if (Global.evaluateKingTropism) tATMB.kingTropism = EvaluateKingTropism(iB, tATMB);
            tATMB.UpdateHashChecksumAndEntry(iB);
            if (!CheckKingAttackAndPartlyEvaluate(iB, tATMB)) {
                movesOnly.add(tATMB);
            }
            okMoveOperator = okMoveOperator >> 1;
            moveToPos -= 1;
        }

        // Same walk up the file in steps of 8; the loop ends when the next bit leaves upMoves.
        stepSize = +8;
        if (gOCM) {
            int capturePos = ShiftsToCapture(rookCaptures, upMoves, fromPos, stepSize);
            moveToPos = capturePos;
            if (capturePos == -1) okMoveOperator = 0;
            else okMoveOperator = (long) 1 << capturePos;
        } else {
            okMoveOperator = (long) 1 << (fromPos + stepSize);
            moveToPos = fromPos + stepSize;
        }
        while ((upMoves & okMoveOperator) != 0) {
            TakeAndTakeMoveBack tATMB = new TakeAndTakeMoveBack();
            tATMB.moveOperator = fromPosOperator | okMoveOperator;
            tATMB.currentPieceNrToMove = fromPos;
            tATMB.currentPieceMoveTo = moveToPos;
            if ((okMoveOperator & rookCaptures) != 0) {
                tATMB.takenPieceType = iB.pieces[tATMB.currentPieceMoveTo];
                if (Global.evaluatePawnStructure) {
                    if (tATMB.takenPieceType == 1 || tATMB.takenPieceType == 7) {
                        tATMB.pawnStructureChanged = true;
                        tATMB.pawnStrNewVAls.firstPawnColumnChanged = (tATMB.pawnStrNewVAls.lastPawnColumnChanged = tATMB.currentPieceMoveTo % 8);
                    }
                }
            }
            tATMB.material = iB.material - rL.returnPieceValue(tATMB.takenPieceType);
            if (Global.evaluateKingTropism) tATMB.kingTropism = EvaluateKingTropism(iB, tATMB);
            tATMB.UpdateHashChecksumAndEntry(iB);
            if (!CheckKingAttackAndPartlyEvaluate(iB, tATMB)) {
                movesOnly.add(tATMB);
            }
            okMoveOperator = okMoveOperator << 8;
            moveToPos += 8;
        }

        // Same walk down the file in steps of 8.
        stepSize = -8;
        if (gOCM) {
            int capturePos = ShiftsToCapture(rookCaptures, downMoves, fromPos, stepSize);
            moveToPos = capturePos;
            if (capturePos == -1) okMoveOperator = 0;
            else okMoveOperator = (long) 1 << capturePos;
        } else {
            okMoveOperator = (long) 1 << (fromPos + stepSize);
            moveToPos = fromPos + stepSize;
        }
        while ((downMoves & okMoveOperator) != 0) {
            TakeAndTakeMoveBack tATMB = new TakeAndTakeMoveBack();
            tATMB.moveOperator = fromPosOperator | okMoveOperator;
            tATMB.currentPieceNrToMove = fromPos;
            tATMB.currentPieceMoveTo = moveToPos;
            if ((okMoveOperator & rookCaptures) != 0) {
                tATMB.takenPieceType = iB.pieces[tATMB.currentPieceMoveTo];
                if (Global.evaluatePawnStructure) {
                    if (tATMB.takenPieceType == 1 || tATMB.takenPieceType == 7) {
                        tATMB.pawnStructureChanged = true;
                        tATMB.pawnStrNewVAls.firstPawnColumnChanged = (tATMB.pawnStrNewVAls.lastPawnColumnChanged = tATMB.currentPieceMoveTo % 8);
                    }
                }
            }
            tATMB.material = iB.material - rL.returnPieceValue(tATMB.takenPieceType);
            if (Global.evaluateKingTropism) tATMB.kingTropism = EvaluateKingTropism(iB, tATMB);
            tATMB.UpdateHashChecksumAndEntry(iB);
            if (!CheckKingAttackAndPartlyEvaluate(iB, tATMB)) {
                movesOnly.add(tATMB);
            }
            okMoveOperator = okMoveOperator >> 8;
            moveToPos -= 8;
        }
        return rookCaptures;
    }

    /**
     * Walks the precomputed knight targets, which end at the first zero entry. An empty target
     * gives a quiet move unless gOCM; otherwise only an enemy-occupied target gives a capture, so
     * own pieces, and empty squares in captures-only mode, produce nothing.
     */
    private void GenerateKnightMoves(Board iB, int fromPos, ArrayList<TakeAndTakeMoveBack> movesOnly, boolean gOCM) {
        long[] possibleKnightMoves = pcB.possibleKnightMoves[fromPos];
        int[] pKnightM = pcB.pKnightM[fromPos];
        long enemyBoard;
        if (iB.whosTurn) enemyBoard = iB.allBlackPieces;
        else enemyBoard = iB.allWhitePieces;
        long fromPosOperator = (long) 1 << fromPos;
        for (int i = 0; i < 8; i++) {
            if (possibleKnightMoves[i] == 0) break;
            if (!gOCM && (possibleKnightMoves[i] & iB.allPieces) == 0) {
                TakeAndTakeMoveBack tATMB = new TakeAndTakeMoveBack();
                tATMB.moveOperator = fromPosOperator | possibleKnightMoves[i];
                tATMB.currentPieceNrToMove = fromPos;
                tATMB.currentPieceMoveTo = pKnightM[i];
                tATMB.material = iB.material;
                if (Global.evaluateKingTropism) tATMB.kingTropism = EvaluateKingTropism(iB, tATMB);
                tATMB.UpdateHashChecksumAndEntry(iB);
                if (!CheckKingAttackAndPartlyEvaluate(iB, tATMB)) {
                    movesOnly.add(tATMB);
                }
            } else if ((possibleKnightMoves[i] & enemyBoard) != 0) {
                TakeAndTakeMoveBack tATMB = new TakeAndTakeMoveBack();
                tATMB.moveOperator = fromPosOperator | possibleKnightMoves[i];
                tATMB.currentPieceNrToMove = fromPos;
                tATMB.currentPieceMoveTo = pKnightM[i];
                tATMB.takenPieceType = iB.pieces[tATMB.currentPieceMoveTo];
                // A knight taking a pawn changes only the pawn's file, so the changed range is
                // that one file.
                if (Global.evaluatePawnStructure) {
                    if (tATMB.takenPieceType == 1 || tATMB.takenPieceType == 7) {
                        tATMB.pawnStructureChanged = true;
                        tATMB.pawnStrNewVAls.firstPawnColumnChanged = (tATMB.pawnStrNewVAls.lastPawnColumnChanged = tATMB.currentPieceMoveTo % 8);
                    }
                }
                tATMB.material = iB.material - rL.returnPieceValue(tATMB.takenPieceType);
                if (Global.evaluateKingTropism) tATMB.kingTropism = EvaluateKingTropism(iB, tATMB);
                tATMB.UpdateHashChecksumAndEntry(iB);
                if (!CheckKingAttackAndPartlyEvaluate(iB, tATMB)) {
                    movesOnly.add(tATMB);
                }
            }
        }
    }

    /**
     * Same pattern as the knight; whether the target square is attacked is left to
     * CheckKingAttackAndPartlyEvaluate, which plays the move, so the king position it tests is the
     * new one.
     */
    private void GenerateKingMoves(Board iB, int fromPos, ArrayList<TakeAndTakeMoveBack> movesOnly, boolean gOCM) {
        long[] possibleKingMoves = pcB.possibleKingMoves[fromPos];
        int[] pKingM = pcB.pKingM[fromPos];
        long enemyBoard;
        if (iB.whosTurn) {
            enemyBoard = iB.allBlackPieces;
        } else {
            enemyBoard = iB.allWhitePieces;
        }
        long fromPosOperator = (long) 1 << fromPos;
        for (int i = 0; i < 8; i++) {
            if (possibleKingMoves[i] == 0) break;
            if (!gOCM && (possibleKingMoves[i] & iB.allPieces) == 0) {
                TakeAndTakeMoveBack tATMB = new TakeAndTakeMoveBack();
                tATMB.moveOperator = fromPosOperator | possibleKingMoves[i];
                tATMB.currentPieceNrToMove = fromPos;
                tATMB.currentPieceMoveTo = pKingM[i];
                tATMB.material = iB.material;
                if (Global.evaluateKingTropism) tATMB.kingTropism = EvaluateKingTropism(iB, tATMB);
                tATMB.UpdateHashChecksumAndEntry(iB);
                if (!CheckKingAttackAndPartlyEvaluate(iB, tATMB)) {
                    movesOnly.add(tATMB);
                }
            } else if ((possibleKingMoves[i] & enemyBoard) != 0) {
                TakeAndTakeMoveBack tATMB = new TakeAndTakeMoveBack();
                tATMB.moveOperator = fromPosOperator | possibleKingMoves[i];
                tATMB.currentPieceNrToMove = fromPos;
                tATMB.currentPieceMoveTo = pKingM[i];
                tATMB.takenPieceType = iB.pieces[tATMB.currentPieceMoveTo];
                tATMB.material = iB.material - rL.returnPieceValue(tATMB.takenPieceType);
                if (Global.evaluateKingTropism) tATMB.kingTropism = EvaluateKingTropism(iB, tATMB);
                tATMB.UpdateHashChecksumAndEntry(iB);
                // A king taking a pawn marks the range from the king's file to the pawn's file,
                // put in ascending order.
                if (Global.evaluatePawnStructure) {
                    if (tATMB.takenPieceType == 1 || tATMB.takenPieceType == 7) {
                        tATMB.pawnStructureChanged = true;
                        tATMB.pawnStrNewVAls.firstPawnColumnChanged = fromPos % 8;
                        tATMB.pawnStrNewVAls.lastPawnColumnChanged = tATMB.currentPieceMoveTo % 8;
                        if (tATMB.pawnStrNewVAls.firstPawnColumnChanged > tATMB.pawnStrNewVAls.lastPawnColumnChanged) {
                            int tempInt = tATMB.pawnStrNewVAls.firstPawnColumnChanged;
                            tATMB.pawnStrNewVAls.firstPawnColumnChanged = tATMB.pawnStrNewVAls.lastPawnColumnChanged;
                            tATMB.pawnStrNewVAls.lastPawnColumnChanged = tempInt;
                        }
                    }
                }
                if (!CheckKingAttackAndPartlyEvaluate(iB, tATMB)) {
                    movesOnly.add(tATMB);
                }
            }
        }
    }

    /**
     * Offers castling only outside captures-only mode, when the side's right bit is clear, the
     * table's squares are empty, and none of the king's start, passing and target squares is
     * attacked, e.g. 4, 5 and 6 for white short. These moves skip the
     * CheckKingAttackAndPartlyEvaluate test the other generators use, apart from a test-mode
     * cross-check for white short castling.
     */
    private void GenerateCastlingMoves(Board iB, int fromPos, ArrayList<TakeAndTakeMoveBack> movesOnly, boolean gOCM) {
        if (gOCM) return;
        boolean canCastle = true;
        if (iB.whosTurn) {
            if ((iB.castlingRights & 1) == 0) {
                if ((iB.allPieces & pcB.whiteShortCastlingSquares) == 0) {
                    canCastle = true;
                    for (int i = 4; i <= 6; i++) {
                        if (isSquareUnderAttack(iB, i)) canCastle = false;
                    }
                    if (canCastle) {
                        TakeAndTakeMoveBack tATMB = new TakeAndTakeMoveBack();
                        // Castling moves carry only doThisCastling (1 white short, 2 white long, 4
                        // black short, 8 black long) and no squares or moveOperator, since
                        // TakeMove moves king and rook with fixed masks.
                        tATMB.doThisCastling = 1;
                        tATMB.material = iB.material;
                        if (Global.evaluateKingTropism) tATMB.kingTropism = EvaluateKingTropism(iB, tATMB);
                        tATMB.UpdateHashChecksumAndEntry(iB);
                        if (Global.testMode) {
                            if (CheckKingAttackAndPartlyEvaluate(iB, tATMB)) {
                                new MsgBox(new JFrame(), "GenerateCastlingMoves", "Error 1");
                            }
                        }
                        movesOnly.add(tATMB);
                    }
                }
            }
            if ((iB.castlingRights & 2) == 0) {
                if ((iB.allPieces & pcB.whiteLongCastlingSquares) == 0) {
                    canCastle = true;
                    for (int i = 2; i <= 4; i++) {
                        if (isSquareUnderAttack(iB, i)) canCastle = false;
                    }
                    if (canCastle) {
                        TakeAndTakeMoveBack tATMB = new TakeAndTakeMoveBack();
                        tATMB.doThisCastling = 2;
                        tATMB.material = iB.material;
                        if (Global.evaluateKingTropism) tATMB.kingTropism = EvaluateKingTropism(iB, tATMB);
                        tATMB.UpdateHashChecksumAndEntry(iB);
                        movesOnly.add(tATMB);
                    }
                }
            }
        } else {
            if ((iB.castlingRights & 8) == 0) {
                if ((iB.allPieces & pcB.blackShortCastlingSquares) == 0) {
                    canCastle = true;
                    for (int i = 60; i <= 62; i++) {
                        if (isSquareUnderAttack(iB, i)) canCastle = false;
                    }
                    if (canCastle) {
                        TakeAndTakeMoveBack tATMB = new TakeAndTakeMoveBack();
                        tATMB.doThisCastling = 4;
                        tATMB.material = iB.material;
                        if (Global.evaluateKingTropism) tATMB.kingTropism = EvaluateKingTropism(iB, tATMB);
                        tATMB.UpdateHashChecksumAndEntry(iB);
                        movesOnly.add(tATMB);
                    }
                }
            }
            if ((iB.castlingRights & 16) == 0) {
                if ((iB.allPieces & pcB.blackLongCastlingSquares) == 0) {
                    canCastle = true;
                    for (int i = 58; i <= 60; i++) {
                        if (isSquareUnderAttack(iB, i)) canCastle = false;
                    }
                    if (canCastle) {
                        TakeAndTakeMoveBack tATMB = new TakeAndTakeMoveBack();
                        tATMB.doThisCastling = 8;
                        tATMB.material = iB.material;
                        if (Global.evaluateKingTropism) tATMB.kingTropism = EvaluateKingTropism(iB, tATMB);
                        tATMB.UpdateHashChecksumAndEntry(iB);
                        movesOnly.add(tATMB);
                    }
                }
            }
        }
    }

    /**
     * Bishop counterpart of GenerateRookMoves on the four diagonals, stepping +9, +7, -9 and -7;
     * e.g. the +9 ray shifts blockers by 9 up to 54, enough to shadow six squares behind a blocker
     * on a seven-square diagonal. Returns the enemy squares the diagonals reach, and appends moves
     * unless returnBishopMovesOnly is set.
     */
    private long GenerateBishopMoves(Board iB, int fromPos, ArrayList<TakeAndTakeMoveBack> movesOnly, boolean returnBishopMovesOnly, boolean gOCM) {
        long enemyAndEmptySquares;
        long enemyBoard;
        if (iB.whosTurn) {
            enemyAndEmptySquares = ~iB.allWhitePieces;
            enemyBoard = iB.allBlackPieces;
        } else {
            enemyAndEmptySquares = ~iB.allBlackPieces;
            enemyBoard = iB.allWhitePieces;
        }
        long moves45Deg = pcB.bishopMoves45[fromPos] & iB.allPieces;
        moves45Deg = moves45Deg << 9 | moves45Deg << 18 | moves45Deg << 27 | moves45Deg << 36 | moves45Deg << 45 | moves45Deg << 54;
        moves45Deg = (moves45Deg & pcB.bishopMoves45[fromPos] ^ pcB.bishopMoves45[fromPos]) & enemyAndEmptySquares;
        long moves135Deg = pcB.bishopMoves135[fromPos] & iB.allPieces;
        moves135Deg = moves135Deg << 7 | moves135Deg << 14 | moves135Deg << 21 | moves135Deg << 28 | moves135Deg << 35 | moves135Deg << 42;
        moves135Deg = (moves135Deg & pcB.bishopMoves135[fromPos] ^ pcB.bishopMoves135[fromPos]) & enemyAndEmptySquares;
        long moves225Deg = pcB.bishopMoves225[fromPos] & iB.allPieces;
        moves225Deg = moves225Deg >> 9 | moves225Deg >> 18 | moves225Deg >> 27 | moves225Deg >> 36 | moves225Deg >> 45 | moves225Deg >> 54;
        moves225Deg = (moves225Deg & pcB.bishopMoves225[fromPos] ^ pcB.bishopMoves225[fromPos]) & enemyAndEmptySquares;
        long moves315Deg = pcB.bishopMoves315[fromPos] & iB.allPieces;
        moves315Deg = moves315Deg >> 7 | moves315Deg >> 14 | moves315Deg >> 21 | moves315Deg >> 28 | moves315Deg >> 35 | moves315Deg >> 42;
        moves315Deg = (moves315Deg & pcB.bishopMoves315[fromPos] ^ pcB.bishopMoves315[fromPos]) & enemyAndEmptySquares;
        long bishopMoves = moves45Deg | moves135Deg | moves225Deg | moves315Deg;
        long bishopCaptures = bishopMoves & enemyBoard;
        if (returnBishopMovesOnly) return bishopCaptures;

        long fromPosOperator = (long) 1 << fromPos;
        long okMoveOperator;

        int moveToPos;
        int stepSize = +9;
        if (gOCM) {
            int capturePos = ShiftsToCapture(bishopCaptures, moves45Deg, fromPos, stepSize);
            moveToPos = capturePos;
            if (capturePos == -1) okMoveOperator = 0;
            else okMoveOperator = (long) 1 << capturePos;
        } else {
            okMoveOperator = (long) 1 << (fromPos + stepSize);
            moveToPos = fromPos + stepSize;
        }
        while ((moves45Deg & okMoveOperator) != 0) {
            TakeAndTakeMoveBack tATMB = new TakeAndTakeMoveBack();
            tATMB.moveOperator = fromPosOperator | okMoveOperator;
            tATMB.currentPieceNrToMove = fromPos;
            tATMB.currentPieceMoveTo = moveToPos;
            if ((okMoveOperator & bishopCaptures) != 0) {
                tATMB.takenPieceType = iB.pieces[tATMB.currentPieceMoveTo];
                if (Global.evaluatePawnStructure) {
                    if (tATMB.takenPieceType == 1 || tATMB.takenPieceType == 7) {
                        tATMB.pawnStructureChanged = true;
                        tATMB.pawnStrNewVAls.firstPawnColumnChanged = (tATMB.pawnStrNewVAls.lastPawnColumnChanged = tATMB.currentPieceMoveTo % 8);
                    }
                }
            }
            tATMB.material = iB.material - rL.returnPieceValue(tATMB.takenPieceType);
            if (Global.evaluateKingTropism) tATMB.kingTropism = EvaluateKingTropism(iB, tATMB);
            tATMB.UpdateHashChecksumAndEntry(iB);
            if (!CheckKingAttackAndPartlyEvaluate(iB, tATMB)) {
                movesOnly.add(tATMB);
            }
            okMoveOperator = okMoveOperator << 9;
            moveToPos += 9;
        }

        stepSize = +7;
        if (gOCM) {
            int capturePos = ShiftsToCapture(bishopCaptures, moves135Deg, fromPos, stepSize);
            moveToPos = capturePos;
            if (capturePos == -1) okMoveOperator = 0;
            else okMoveOperator = (long) 1 << capturePos;
        } else {
            okMoveOperator = (long) 1 << (fromPos + stepSize);
            moveToPos = fromPos + stepSize;
        }
        while ((moves135Deg & okMoveOperator) != 0) {
            TakeAndTakeMoveBack tATMB = new TakeAndTakeMoveBack();
            tATMB.moveOperator = fromPosOperator | okMoveOperator;
            tATMB.currentPieceNrToMove = fromPos;
            tATMB.currentPieceMoveTo = moveToPos;
            if ((okMoveOperator & bishopCaptures) != 0) {
                tATMB.takenPieceType = iB.pieces[tATMB.currentPieceMoveTo];
                if (Global.evaluatePawnStructure) {
                    if (tATMB.takenPieceType == 1 || tATMB.takenPieceType == 7) {
                        tATMB.pawnStructureChanged = true;
                        tATMB.pawnStrNewVAls.firstPawnColumnChanged = (tATMB.pawnStrNewVAls.lastPawnColumnChanged = tATMB.currentPieceMoveTo % 8);
                    }
                }
            }
            tATMB.material = iB.material - rL.returnPieceValue(tATMB.takenPieceType);
            if (Global.evaluateKingTropism) tATMB.kingTropism = EvaluateKingTropism(iB, tATMB);
            tATMB.UpdateHashChecksumAndEntry(iB);
            if (!CheckKingAttackAndPartlyEvaluate(iB, tATMB)) {
                movesOnly.add(tATMB);
            }
            okMoveOperator = okMoveOperator << 7;
            moveToPos += 7;
        }

        stepSize = -9;
        if (gOCM) {
            int capturePos = ShiftsToCapture(bishopCaptures, moves225Deg, fromPos, stepSize);
            moveToPos = capturePos;
            if (capturePos == -1) okMoveOperator = 0;
            else okMoveOperator = (long) 1 << capturePos;
        } else {
            okMoveOperator = (long) 1 << (fromPos + stepSize);
            moveToPos = fromPos + stepSize;
        }
        while ((moves225Deg & okMoveOperator) != 0) {
            TakeAndTakeMoveBack tATMB = new TakeAndTakeMoveBack();
            tATMB.moveOperator = fromPosOperator | okMoveOperator;
            tATMB.currentPieceNrToMove = fromPos;
            tATMB.currentPieceMoveTo = moveToPos;
            if ((okMoveOperator & bishopCaptures) != 0) {
                tATMB.takenPieceType = iB.pieces[tATMB.currentPieceMoveTo];
                if (Global.evaluatePawnStructure) {
                    if (tATMB.takenPieceType == 1 || tATMB.takenPieceType == 7) {
                        tATMB.pawnStructureChanged = true;
                        tATMB.pawnStrNewVAls.firstPawnColumnChanged = (tATMB.pawnStrNewVAls.lastPawnColumnChanged = tATMB.currentPieceMoveTo % 8);
                    }
                }
            }
            tATMB.material = iB.material - rL.returnPieceValue(tATMB.takenPieceType);
            if (Global.evaluateKingTropism) tATMB.kingTropism = EvaluateKingTropism(iB, tATMB);
            tATMB.UpdateHashChecksumAndEntry(iB);
            if (!CheckKingAttackAndPartlyEvaluate(iB, tATMB)) {
                movesOnly.add(tATMB);
            }
            okMoveOperator = okMoveOperator >> 9;
            moveToPos = moveToPos - 9;
        }

        stepSize = -7;
        if (gOCM) {
            int capturePos = ShiftsToCapture(bishopCaptures, moves315Deg, fromPos, stepSize);
            moveToPos = capturePos;
            if (capturePos == -1) okMoveOperator = 0;
            else okMoveOperator = (long) 1 << capturePos;
        } else {
            okMoveOperator = (long) 1 << (fromPos + stepSize);
            moveToPos = fromPos + stepSize;
        }
        while ((moves315Deg & okMoveOperator) != 0) {
            TakeAndTakeMoveBack tATMB = new TakeAndTakeMoveBack();
            tATMB.moveOperator = fromPosOperator | okMoveOperator;
            tATMB.currentPieceNrToMove = fromPos;
            tATMB.currentPieceMoveTo = moveToPos;
            if ((okMoveOperator & bishopCaptures) != 0) {
                tATMB.takenPieceType = iB.pieces[tATMB.currentPieceMoveTo];
                if (Global.evaluatePawnStructure) {
                    if (tATMB.takenPieceType == 1 || tATMB.takenPieceType == 7) {
                        tATMB.pawnStructureChanged = true;
                        tATMB.pawnStrNewVAls.firstPawnColumnChanged = (tATMB.pawnStrNewVAls.lastPawnColumnChanged = tATMB.currentPieceMoveTo % 8);
                    }
                }
            }
            tATMB.material = iB.material - rL.returnPieceValue(tATMB.takenPieceType);
            if (Global.evaluateKingTropism) tATMB.kingTropism = EvaluateKingTropism(iB, tATMB);
            tATMB.UpdateHashChecksumAndEntry(iB);
            if (!CheckKingAttackAndPartlyEvaluate(iB, tATMB)) {
                movesOnly.add(tATMB);
            }
            okMoveOperator = okMoveOperator >> 7;
            moveToPos = moveToPos - 7;
        }

        return bishopCaptures;
    }

    /**
     * Appends one board per move, each a copy of iB with the move played; test mode checks
     * integrity and that undoing the move on a further copy yields iB again. One Restorer serves
     * all moves because each TakeMove is followed by its TakeMoveBack before the next, and
     * applyPawnStructure is passed to both so the column backup round-trips.
     */
    public void GenerateAllBoards(Board iB, ArrayList<TakeAndTakeMoveBack> takeAndTMBacks, ArrayList<Board> boards, boolean applyPawnStructure) {
        Restorer rst = new Restorer();
        for (TakeAndTakeMoveBack tATMB : takeAndTMBacks) {
            Board localB = iB.getACopy();
            if (Global.testMode) {
                if (!localB.CheckBoardIntegrity()) {
                    new MsgBox(new JFrame(), "GenerateAllBoards", "Error 1");
                }
            }
            TakeMove(localB, tATMB, rst, applyPawnStructure);
            if (Global.testMode) {
                if (!localB.CheckBoardIntegrity()) {
                    new MsgBox(new JFrame(), "GenerateAllBoards", "Error 1.5");
                }
            }
            boards.add(localB);
            Board testWith = localB.getACopy();
            if (Global.testMode) {
                if (!testWith.CheckBoardIntegrity()) {
                    new MsgBox(new JFrame(), "GenerateAllBoards", "Error 2");
                }
            }
            TakeMoveBack(testWith, tATMB, rst, applyPawnStructure);
            if (Global.testMode) {
                if (!testWith.CheckBoardIntegrity()) {
                    new MsgBox(new JFrame(), "GenerateAllBoards", "Error 3");
                }
                if (!testWith.IsEqualTo(iB)) {
                    new MsgBox(new JFrame(), "GenerateAllBoards", "Error 4");
                }
            }
        }
    }

    /**
     * Tells whether the side not to move attacks square, looking outward from it: pawn, knight and
     * king reverse masks, then the rook and bishop rays from the square and whether the first
     * enemy hit is a rook or queen, or a bishop or queen. It reads whosTurn to choose the
     * attacker, so callers wanting the other view flip whosTurn first, as TakeMove and
     * CheckKingAttackAndPartlyEvaluate do.
     */
    public boolean isSquareUnderAttack(Board iBo, int square) {
        ArrayList<TakeAndTakeMoveBack> dummy = null;
        boolean dummyB = false;
        Board testBoard = null;
        if (Global.testMode) testBoard = iBo.getACopy();
        long squareToTest = (long) 1 << square;
        if (iBo.whosTurn) {
            if ((squareToTest & iBo.allBlackPieces) == 0) {
                // A square occupied by an attacking piece is not reported as attacked
                if ((pcB.wPUnderPawnAttack[square] & iBo.blackPawns) != 0) return true;
                // Knight and king attacks are symmetric, so their move masks from the square
                // locate an attacker directly.
                if ((pcB.allPossibleKnightMoves[square] & iBo.blackKnights) != 0) return true;
                if ((pcB.allPossibleKingMoves[square] & iBo.blackKing) != 0) return true;
                // The rook rays are cast from the attacked square, so their enemy hits are exactly
                // the pieces that could reach it in a straight line.
                long rookCaptures = GenerateRookMoves(iBo, square, dummy, true, dummyB);
                if (Global.testMode) {
                    if (!iBo.IsEqualTo(testBoard)) new MsgBox(new JFrame(), "isSquareUnderAttack", "Error 1");
                }
                if ((rookCaptures & (iBo.blackRooks | iBo.blackQueen)) != 0) return true;
                long bishopCaptures = GenerateBishopMoves(iBo, square, dummy, true, dummyB);
                if (Global.testMode) {
                    if (!iBo.IsEqualTo(testBoard)) new MsgBox(new JFrame(), "isSquareUnderAttack", "Error 2");
                }
                if ((bishopCaptures & (iBo.blackBishops | iBo.blackQueen)) != 0) return true;
            }
        } else {
            if ((squareToTest & iBo.allWhitePieces) == 0) {
                // A square occupied by an attacking piece is not reported as attacked
                if ((pcB.bPUnderPawnAttack[square] & iBo.whitePawns) != 0) return true;
                if ((pcB.allPossibleKnightMoves[square] & iBo.whiteKnights) != 0) return true;
                if ((pcB.allPossibleKingMoves[square] & iBo.whiteKing) != 0) return true;
                long rookCaptures = GenerateRookMoves(iBo, square, dummy, true, dummyB);
                if (Global.testMode) {
                    if (!iBo.IsEqualTo(testBoard)) new MsgBox(new JFrame(), "isSquareUnderAttack", "Error 1");
                }
                if ((rookCaptures & (iBo.whiteRooks | iBo.whiteQueen)) != 0) return true;
                long bishopCaptures = GenerateBishopMoves(iBo, square, dummy, true, dummyB);
                if (Global.testMode) {
                    if (!iBo.IsEqualTo(testBoard)) new MsgBox(new JFrame(), "isSquareUnderAttack", "Error 2");
                }
                if ((bishopCaptures & (iBo.whiteBishops | iBo.whiteQueen)) != 0) return true;
            }
        }
        return false;
    }

    /**
     * Returns true when tATMB would leave the mover's own king attacked, i.e. the move is illegal.
     * It plays the move without touching pawn column data, lets EvaluatePawnStructure score the
     * moved position, flips whosTurn back so isSquareUnderAttack looks for enemy attacks on the
     * mover's king, then restores whosTurn and undoes the move. The pawn score is taken while
     * pawnColumnsContribution and pawnStructure still hold the pre-move values its deltas are
     * measured against.
     */
    private boolean CheckKingAttackAndPartlyEvaluate(Board iB, TakeAndTakeMoveBack tATMB) {
        Board testBoard = null;
        if (Global.testMode) testBoard = iB.getACopy();
        int kingPosition;
        Restorer rst = new Restorer();
        TakeMove(iB, tATMB, rst, false);
        if (tATMB.pawnStructureChanged) {
            EvaluatePawnStructure(iB, tATMB);
        }
        iB.whosTurn = !iB.whosTurn;
        if (iB.whosTurn) kingPosition = iB.whiteKingPosition;
        else kingPosition = iB.blackKingPosition;
        boolean returnVal;
        if (isSquareUnderAttack(iB, kingPosition)) returnVal = true;
        else returnVal = false;
        iB.whosTurn = !iB.whosTurn;
        TakeMoveBack(iB, tATMB, rst, false);
        if (Global.testMode) {
            if (!iB.IsEqualTo(testBoard)) {
                new ShowBitBoard(new JFrame(), iB.allPieces);
                new MsgBox(new JFrame(), "CheckKingAttack", "Error 2");
            }
        }
        return returnVal;
    }

    /**
     * Recomputes the pawn score of each column in the move's range widened by one file each side,
     * since doubled, isolated and passed status also depend on neighbouring files. Each column
     * value (white-positive) goes into newValues at i - minC, and its difference from the stored
     * contribution is added to iB.pawnStructure. Example: a capture from file 3 to 4 widens to
     * 2..5, four entries, the most the test-mode check allows. iB must show the post-move pawns
     * with pre-move column data.
     */
    private void EvaluatePawnStructure(Board iB, TakeAndTakeMoveBack theMove) {
        int minC = theMove.pawnStrNewVAls.firstPawnColumnChanged;
        int maxC = theMove.pawnStrNewVAls.lastPawnColumnChanged;
        int structureValChange = 0;
        if (Global.testMode) {
            if (minC > maxC) new MsgBox(new JFrame(), "EvaluatePawnStructure", "Error 1");
        }
        if (minC > 0) minC--;
        if (maxC < 7) maxC++;
        for (int i = minC; i <= maxC; i++) {
            int columnVal = 0;
            int changeToColumnVal = 0;
            long tmpLW = pcB.squareColumn[i] & iB.whitePawns;
            long tmpLB = pcB.squareColumn[i] & iB.blackPawns;
            int wPawnsCCount = 0;
            int bPawnsCCount = 0;
            long mostAdvancedWhitePawn = 0;
            // x ^ ((x - 1) & x) keeps only the lowest set bit, as & binds tighter than ^; for
            // black that is the pawn on the lowest row, nearest row 0 where black promotes.
            // Example: black pawns on rows 3 and 5 of a file give the row-3 bit.
            long mostAdvancedBlackPawn = tmpLB ^ (tmpLB - 1) & tmpLB;
            // Clearing the lowest bit each pass counts the white pawns and leaves
            // mostAdvancedWhitePawn as the last single bit, the pawn on the highest row, nearest
            // white's promotion row 7.
            while (tmpLW != 0) {
                mostAdvancedWhitePawn = tmpLW;
                wPawnsCCount++;
                tmpLW = tmpLW - 1 & tmpLW;
            }
            while (tmpLB != 0) {
                tmpLB = tmpLB - 1 & tmpLB;
                bPawnsCCount++;
            }
            // Doubled pawns cost n - 1 punishments per side: three white pawns on a file cost 2 *
            // Global.morePawnsOnSameColumnPunishment.
            if (wPawnsCCount > 1) {
                columnVal -= (wPawnsCCount - 1) * Global.morePawnsOnSameColumnPunishment;
            }
            if (bPawnsCCount > 1) {
                columnVal += (bPawnsCCount - 1) * Global.morePawnsOnSameColumnPunishment;
            }
            tmpLW = pcB.squareNeighbourColumns[i] & iB.whitePawns;
            tmpLB = pcB.squareNeighbourColumns[i] & iB.blackPawns;
            // With no own pawn on the neighbouring files, every pawn of that colour on this file
            // is isolated; a file with none scores 0 here.
            if (tmpLW == 0) {
                columnVal -= wPawnsCCount * Global.isolatedPawnPunishment;
            }
            if (tmpLB == 0) {
                columnVal += bPawnsCCount * Global.isolatedPawnPunishment;
            }
            long pawnInQuestion = 0;
            for (int j = 0; j < 2; j++) {
                if (j == 0) pawnInQuestion = mostAdvancedWhitePawn;
                else pawnInQuestion = mostAdvancedBlackPawn;
                if (pawnInQuestion != 0) {
                    int MAWPSquare;
                    // The chain halves the rows three times to find the single row of the one-bit
                    // pawn board, giving MAWPSquare = file + 8 * row. It relies on pawnInQuestion
                    // holding exactly one bit.
                    if ((pawnInQuestion & pcB.first4Rows) != 0)
                        if ((pawnInQuestion & pcB.rows2[0]) != 0)
                            if ((pawnInQuestion & pcB.rows[0]) != 0) MAWPSquare = i;
                            else MAWPSquare = i + 8;
                        else
                            if ((pawnInQuestion & pcB.rows[2]) != 0) MAWPSquare = i + 16;
                            else MAWPSquare = i + 24;
                    else
                        if ((pawnInQuestion & pcB.rows2[2]) != 0)
                            if ((pawnInQuestion & pcB.rows[4]) != 0) MAWPSquare = i + 32;
                            else MAWPSquare = i + 40;
                        else
                            if ((pawnInQuestion & pcB.rows[6]) != 0) MAWPSquare = i + 48;
                            else MAWPSquare = i + 56;
                    if (Global.testMode) {
                        if (MAWPSquare > 63 || MAWPSquare < 0) new MsgBox(new JFrame(), "EvaluatePawnStructure", "Error 1");
                    }
                    // Only the most advanced pawn of each colour on the file is tested; it is
                    // passed when its in-front table meets no enemy pawn, scoring + for white and
                    // - for black.
                    if (j == 0) {
                        if ((pcB.PosBlackPawnsInFrontOfAWhitePawn[MAWPSquare] & iB.blackPawns) == 0) {
                            columnVal += Global.passedPawnReward;
                        }
                    } else {
                        if ((pcB.PosWhitePawnsInFrontOfABlackPawn[MAWPSquare] & iB.whitePawns) == 0) {
                            columnVal -= Global.passedPawnReward;
                        }
                    }
                }
            }

            // The stored contribution is what the board holds before the move; TakeMove installs
            // newValues for these columns only when applyPawnStructure is set.
            changeToColumnVal = columnVal - iB.pawnColumnsContribution[i];
            if (Global.testMode) {
                if ((i - minC > 3) || (i < 0)) new MsgBox(new JFrame(), "EvaluatePawnStructure", "Error 2");
            }
            theMove.pawnStrNewVAls.newValues[i - minC] = columnVal;
            structureValChange += changeToColumnVal;
        }
        theMove.pawnStructure = iB.pawnStructure + structureValChange;
    }

    /**
     * Returns the board's king tropism updated for theMove, adding or removing officer terms
     * pieceValue * 10 / distance10, where distance10 is ten times the Euclidean distance rounded
     * to an integer. Officers are measured against the opposing king; pawns count only on
     * promotion. Example: one file and two rows apart gives distance10 = (int)(sqrt(5) * 10 + 0.5)
     * = 22, so the term is pieceValue * 10 / 22 in integer division. pieces[] is read at the
     * move's squares, so the call must precede TakeMove.
     */
    private int EvaluateKingTropism(Board iB, TakeAndTakeMoveBack theMove) {
        int kingTropism = iB.kingTropism;
        int posFrom = theMove.currentPieceNrToMove;
        int posTo = theMove.currentPieceMoveTo;
        if (Global.testMode) {
            int pT = theMove.takenPieceType;
            if (pT == 6 || pT == 12) new MsgBox(new JFrame(), "EvaluateKingTropism", "Error 1");
            int pM = iB.pieces[theMove.currentPieceNrToMove];
            if (((pM < 1) || (pM > 12)) && (theMove.doThisCastling == 0))
                new MsgBox(new JFrame(), "EvaluateKingTropism", "Error 2");
        }
        int castlingType = theMove.doThisCastling;
        // Non-castling moves split three ways: a king move shifts every enemy officer's term, a
        // pawn adds terms only for promotion or capture, and any other piece moves its own term
        // and removes a captured officer's.
        if (castlingType == 0) {
            int pieceType = iB.pieces[theMove.currentPieceNrToMove];
            if (pieceType == 6 || pieceType == 12) {
                int kingFrom = theMove.currentPieceNrToMove;
                int kingTo = theMove.currentPieceMoveTo;
                kingTropism += KingMoveKingTropism(iB, pieceType, kingFrom, kingTo);
            } else if (pieceType == 1 || pieceType == 7) {
                if (theMove.pawnTransformedToType != 0) {
                    int pieceValue = rL.returnPieceValue(theMove.pawnTransformedToType);
                    int kingPos;
                    if (iB.whosTurn) kingPos = iB.blackKingPosition;
                    else kingPos = iB.whiteKingPosition;
                    int dX = (kingPos % 8 - posTo % 8);
                    int dY = (kingPos / 8 - posTo / 8);
                    int distance10 = (int) (Math.sqrt(dX * dX + dY * dY) * 10 + 0.5);
                    kingTropism += (int) (pieceValue * 10 / distance10 + 0.5);
                }
                if (theMove.takenPieceType != 0) {
                    kingTropism += RemoveAPieceKingTropism(iB, theMove, posFrom, posTo);
                }
            } else {
                kingTropism += officerMoveKingTropism(iB, posFrom, posTo);
                if (theMove.takenPieceType != 0) kingTropism += RemoveAPieceKingTropism(iB, theMove, posFrom, posTo);
            }
        } else {
            // Castling moves a king and a rook on fixed squares: the king's change is scored
            // against the enemy officers and the rook is scored like any officer move from its
            // corner.
            int pieceType = -1;
            int kingFrom = -1;
            int kingTo = -1;
            int cRookFrom = -1;
            int cRookTo = -1;
            if (castlingType == 1) {
                pieceType = 6;
                kingFrom = 4;
                kingTo = 6;
                cRookFrom = 7;
                cRookTo = 5;
            } else if (castlingType == 2) {
                pieceType = 6;
                kingFrom = 4;
                kingTo = 2;
                cRookFrom = 0;
                cRookTo = 3;
            } else if (castlingType == 4) {
                pieceType = 12;
                kingFrom = 60;
                kingTo = 62;
                cRookFrom = 63;
                cRookTo = 61;
            } else if (castlingType == 8) {
                pieceType = 12;
                kingFrom = 60;
                kingTo = 58;
                cRookFrom = 56;
                cRookTo = 59;
            } else {
                if (Global.testMode) new MsgBox(new JFrame(), "EvaluateKingTropism", "Error 3");
            }
            kingTropism += KingMoveKingTropism(iB, pieceType, kingFrom, kingTo);
            kingTropism += officerMoveKingTropism(iB, cRookFrom, cRookTo);
        }
        return kingTropism;
    }

    /**
     * For a moving king, every enemy officer's term is removed at the old king square and added at
     * the new one; pieceType 6 is the white king, so FindOfficers(iB, false) lists black officers.
     * The new term is skipped when the king lands on that officer's square, where the distance
     * would be zero and the piece is taken.
     */
    private int KingMoveKingTropism(Board iB, int pieceType, int kingFrom, int kingTo) {
        int kMTropism = 0;
        int[] officersPos;
        int officerPos;
        if (pieceType == 6) {
            officersPos = FindOfficers(iB, false);
        } else {
            officersPos = FindOfficers(iB, true);
        }
        int aC = 0;
        officerPos = officersPos[aC];
        // FindOfficers ends its list with -1, which stops this walk.
        while (officerPos != -1) {
            int pieceValue = rL.returnPieceValue(iB.pieces[officerPos]);
            int dX = (kingFrom % 8 - officerPos % 8);
            int dY = (kingFrom / 8 - officerPos / 8);
            int distance10 = (int) (Math.sqrt(dX * dX + dY * dY) * 10 + 0.5);
            kMTropism -= (int) (pieceValue * 10 / distance10 + 0.5);
            if (kingTo != officerPos) {
                dX = (kingTo % 8 - officerPos % 8);
                dY = (kingTo / 8 - officerPos / 8);
                distance10 = (int) (Math.sqrt(dX * dX + dY * dY) * 10 + 0.5);
                kMTropism += (int) (pieceValue * 10 / distance10 + 0.5);
            }
            aC++;
            officerPos = officersPos[aC];
        }
        return kMTropism;
    }

    /**
     * Removes a captured officer's term, measured from the capture square to the mover's own king,
     * the captured piece's enemy king. Empty squares and pawns return 0, since pawns carry no
     * term. The value is read from the piece still standing on posTo, so the call must precede the
     * capture; for en passant posTo is empty but the pawn test returns 0 first.
     */
    private int RemoveAPieceKingTropism(Board iB, TakeAndTakeMoveBack theMove, int posFrom, int posTo) {
        int rAPKT = 0;
        if (theMove.takenPieceType == 0) ;
        else if ((theMove.takenPieceType == 7) || (theMove.takenPieceType == 1)) ;
        else {
            int kingX;
            int kingY;
            if (iB.whosTurn) {
                kingX = iB.whiteKingPosition % 8;
                kingY = iB.whiteKingPosition / 8;
            } else {
                kingX = iB.blackKingPosition % 8;
                kingY = iB.blackKingPosition / 8;
            }
            int dX = (posTo % 8 - kingX);
            int dY = (posTo / 8 - kingY);
            int distance10 = (int) (Math.sqrt(dX * dX + dY * dY) * 10 + 0.5);
            int pieceValue = rL.returnPieceValue(iB.pieces[posTo]);
            rAPKT -= (int) (pieceValue * 10 / distance10 + 0.5);
        }
        return rAPKT;
    }

    /**
     * Moves one officer's term from posFrom to posTo relative to the king of the side not to move;
     * the value is read from pieces[posFrom], the piece before it moves.
     */
    private int officerMoveKingTropism(Board iB, int posFrom, int posTo) {
        int officerMoveKingTropism = 0;
        int pieceValue = rL.returnPieceValue(iB.pieces[posFrom]);
        int kingX;
        int kingY;
        if (iB.whosTurn) {
            kingX = iB.blackKingPosition % 8;
            kingY = iB.blackKingPosition / 8;
        } else {
            kingX = iB.whiteKingPosition % 8;
            kingY = iB.whiteKingPosition / 8;
        }
        int dX = (posFrom % 8 - kingX);
        int dY = (posFrom / 8 - kingY);
        int distance10 = (int) (Math.sqrt(dX * dX + dY * dY) * 10 + 0.5);
        officerMoveKingTropism -= (int) (pieceValue * 10 / distance10 + 0.5);
        dX = (posTo % 8 - kingX);
        dY = (posTo / 8 - kingY);
        distance10 = (int) (Math.sqrt(dX * dX + dY * dY) * 10 + 0.5);
        officerMoveKingTropism += (int) (pieceValue * 10 / distance10 + 0.5);
        return officerMoveKingTropism;
    }

    /**
     * Lists the squares of one side's rooks, knights, bishops and queens in ascending order,
     * ending with -1. The nested loops build the square number bit by bit from the top (i adds 32,
     * j 16, down to n adding 1) and only descend into a holeBoard mask that overlaps findThese,
     * skipping empty regions. The 16 slots hold up to 15 squares plus the terminator.
     */
    private int[] FindOfficers(Board iB, boolean white) {
        int[] officers = new int[16];
        int aC = 0;
        long findThese;
        if (white) findThese = iB.whiteBishops | iB.whiteKnights | iB.whiteQueen | iB.whiteRooks;
        else findThese = iB.blackBishops | iB.blackKnights | iB.blackQueen | iB.blackRooks;
        for (int i = 0; i < 2; i++) {
            if ((pcB.holeBoard2[i] & findThese) != 0) {
                for (int j = 0; j < 2; j++) {
                    if ((pcB.holeBoard4[i * 2 + j] & findThese) != 0) {
                        for (int k = 0; k < 2; k++) {
                            if ((pcB.holeBoard8[i * 4 + j * 2 + k] & findThese) != 0) {
                                for (int l = 0; l < 2; l++) {
                                    if ((pcB.holeBoard16[i * 8 + j * 4 + k * 2 + l] & findThese) != 0) {
                                        for (int m = 0; m < 2; m++) {
                                            if ((pcB.holeBoard32[i * 16 + j * 8 + k * 4 + l * 2 + m] & findThese) != 0) {
                                                for (int n = 0; n < 2; n++) {
                                                    int officerPosition = i * 32 + j * 16 + k * 8 + l * 4 + m * 2 + n;
                                                    if ((pcB.holeBoard64[officerPosition] & findThese) != 0) {
                                                        officers[aC] = officerPosition;
                                                        aC++;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        officers[aC] = -1;
        return officers;
    }

    /**
     * Plays tMB on iBo in place: saves the scalar state in lRst, moves pieces on the bitboards and
     * pieces[], flips whosTurn, sets isKingInCheck for the new side to move, and copies the move's
     * precomputed material, tropism, mobility, val and hash onto the board. Pawn columns are
     * swapped in only with applyPawnStructure, the old ones kept in lRst. lRst holds one move's
     * undo data, so each TakeMove must be undone by TakeMoveBack with the same Restorer before
     * that Restorer is reused.
     */
    public void TakeMove(Board iBo, TakeAndTakeMoveBack tMB, Restorer lRst, boolean applyPawnStructure) {
        int pieceTypeMoved = iBo.pieces[tMB.currentPieceNrToMove];
        lRst.restoreCastlings = iBo.castlingRights;
        lRst.restoreCheck = iBo.isKingInCheck;
        lRst.restoreEnPassantPawnPos = iBo.enPassantPawnPos;
        lRst.restoreHasPieceBeenTaken = iBo.pieceHasBeenTaken;
        lRst.restoreMaterial = iBo.material;
        lRst.restoreOneSidedMobility = iBo.OneSidedMobility;
        lRst.restoreVal = iBo.val;
        lRst.restorePawnStructure = iBo.pawnStructure;
        lRst.restoreKingTropism = iBo.kingTropism;
        lRst.restoreCheckSum = iBo.hashCheckSum;
        lRst.restoreHashTableEntry = iBo.hashTableEntry;
        // Cleared first; only a double pawn step below sets it again, so an en passant chance
        // lasts exactly one ply.
        iBo.enPassantPawnPos = -1;
        // Castling uses fixed XOR masks for the king's and the rook's start and target squares,
        // matching the pieces[] updates beside them; the castlingRights bits set afterwards mark
        // both of that side's rights gone and the side as castled.
        if (tMB.doThisCastling != 0) {
            long moveOperator;
            switch (tMB.doThisCastling) {
                case 1:
                    moveOperator = 80;
                    iBo.whiteKing = iBo.whiteKing ^ moveOperator;
                    iBo.allWhitePieces = iBo.allWhitePieces ^ moveOperator;
                    iBo.allPieces = iBo.allPieces ^ moveOperator;
                    iBo.pieces[6] = iBo.pieces[4];
                    iBo.pieces[4] = 0;
                    iBo.whiteKingPosition = 6;
                    moveOperator = 160;
                    iBo.whiteRooks = iBo.whiteRooks ^ moveOperator;
                    iBo.allWhitePieces = iBo.allWhitePieces ^ moveOperator;
                    iBo.allPieces = iBo.allPieces ^ moveOperator;
                    iBo.pieces[5] = iBo.pieces[7];
                    iBo.pieces[7] = 0;
                    iBo.castlingRights = iBo.castlingRights | 7;
                    break;
                case 2:
                    moveOperator = 20;
                    iBo.whiteKing = iBo.whiteKing ^ moveOperator;
                    iBo.allWhitePieces = iBo.allWhitePieces ^ moveOperator;
                    iBo.allPieces = iBo.allPieces ^ moveOperator;
                    iBo.pieces[2] = iBo.pieces[4];
                    iBo.pieces[4] = 0;
                    iBo.whiteKingPosition = 2;
                    moveOperator = 9;
                    iBo.whiteRooks = iBo.whiteRooks ^ moveOperator;
                    iBo.allWhitePieces = iBo.allWhitePieces ^ moveOperator;
                    iBo.allPieces = iBo.allPieces ^ moveOperator;
                    iBo.pieces[3] = iBo.pieces[0];
                    iBo.pieces[0] = 0;
                    iBo.castlingRights = iBo.castlingRights | 7;
                    break;
                case 4:
                    moveOperator = 5764607523034234880L;
                    iBo.blackKing = iBo.blackKing ^ moveOperator;
                    iBo.allBlackPieces = iBo.allBlackPieces ^ moveOperator;
                    iBo.allPieces = iBo.allPieces ^ moveOperator;
                    iBo.pieces[62] = iBo.pieces[60];
                    iBo.pieces[60] = 0;
                    iBo.blackKingPosition = 62;
                    moveOperator = -6917529027641081856L;
                    iBo.blackRooks = iBo.blackRooks ^ moveOperator;
                    iBo.allBlackPieces = iBo.allBlackPieces ^ moveOperator;
                    iBo.allPieces = iBo.allPieces ^ moveOperator;
                    iBo.pieces[61] = iBo.pieces[63];
                    iBo.pieces[63] = 0;
                    iBo.castlingRights = iBo.castlingRights | 56;
                    break;
                case 8:
                    moveOperator = 1441151880758558720L;
                    iBo.blackKing = iBo.blackKing ^ moveOperator;
                    iBo.allBlackPieces = iBo.allBlackPieces ^ moveOperator;
                    iBo.allPieces = iBo.allPieces ^ moveOperator;
                    iBo.pieces[58] = iBo.pieces[60];
                    iBo.pieces[60] = 0;
                    iBo.blackKingPosition = 58;
                    moveOperator = 648518346341351424L;
                    iBo.blackRooks = iBo.blackRooks ^ moveOperator;
                    iBo.allBlackPieces = iBo.allBlackPieces ^ moveOperator;
                    iBo.allPieces = iBo.allPieces ^ moveOperator;
                    iBo.pieces[59] = iBo.pieces[56];
                    iBo.pieces[56] = 0;
                    iBo.castlingRights = iBo.castlingRights | 56;
                    break;
                default:
                    if (Global.testMode) new MsgBox(new JFrame(), "TakeMove", "Error 1");
                    break;
            }
        } else {
            //Move the piece
            switch (pieceTypeMoved) {
                // XOR with moveOperator clears the from bit and sets the to bit on the piece's own
                // and colour boards; allPieces is updated once after any capture below.
                case 1:
                    iBo.whitePawns = iBo.whitePawns ^ tMB.moveOperator;
                    iBo.allWhitePieces = iBo.allWhitePieces ^ tMB.moveOperator;
                    // A white pawn going from row 1 to row 3 stepped twice, so its square becomes
                    // the en passant target; black mirrors this from row 6 to row 4.
                    if ((tMB.currentPieceMoveTo / 8 == 3) && (tMB.currentPieceNrToMove / 8 == 1))
                        iBo.enPassantPawnPos = tMB.currentPieceMoveTo;
                    break;
                case 7:
                    iBo.blackPawns = iBo.blackPawns ^ tMB.moveOperator;
                    iBo.allBlackPieces = iBo.allBlackPieces ^ tMB.moveOperator;
                    if ((tMB.currentPieceMoveTo / 8 == 4) && (tMB.currentPieceNrToMove / 8 == 6))
                        iBo.enPassantPawnPos = tMB.currentPieceMoveTo;
                    break;
                case 3:
                    iBo.whiteKnights = iBo.whiteKnights ^ tMB.moveOperator;
                    iBo.allWhitePieces = iBo.allWhitePieces ^ tMB.moveOperator;
                    break;
                case 9:
                    iBo.blackKnights = iBo.blackKnights ^ tMB.moveOperator;
                    iBo.allBlackPieces = iBo.allBlackPieces ^ tMB.moveOperator;
                    break;
                case 2:
                    iBo.whiteRooks = iBo.whiteRooks ^ tMB.moveOperator;
                    iBo.allWhitePieces = iBo.allWhitePieces ^ tMB.moveOperator;
                    // A rook leaving its corner drops that side's right: square 0 sets bit 2
                    // (long), square 7 bit 1 (short); black uses 56 and 63 with bits 16 and 8.
                    if (tMB.currentPieceNrToMove == 0) iBo.castlingRights = iBo.castlingRights | 2;
                    else if (tMB.currentPieceNrToMove == 7) iBo.castlingRights = iBo.castlingRights | 1;
                    break;
                case 8:
                    iBo.blackRooks = iBo.blackRooks ^ tMB.moveOperator;
                    iBo.allBlackPieces = iBo.allBlackPieces ^ tMB.moveOperator;
                    if (tMB.currentPieceNrToMove == 56) iBo.castlingRights = iBo.castlingRights | 16;
                    else if (tMB.currentPieceNrToMove == 63) iBo.castlingRights = iBo.castlingRights | 8;
                    break;
                case 4:
                    iBo.whiteBishops = iBo.whiteBishops ^ tMB.moveOperator;
                    iBo.allWhitePieces = iBo.allWhitePieces ^ tMB.moveOperator;
                    break;
                case 10:
                    iBo.blackBishops = iBo.blackBishops ^ tMB.moveOperator;
                    iBo.allBlackPieces = iBo.allBlackPieces ^ tMB.moveOperator;
                    break;
                case 5:
                    iBo.whiteQueen = iBo.whiteQueen ^ tMB.moveOperator;
                    iBo.allWhitePieces = iBo.allWhitePieces ^ tMB.moveOperator;
                    break;
                case 11:
                    iBo.blackQueen = iBo.blackQueen ^ tMB.moveOperator;
                    iBo.allBlackPieces = iBo.allBlackPieces ^ tMB.moveOperator;
                    break;
                case 6:
                    iBo.whiteKing = iBo.whiteKing ^ tMB.moveOperator;
                    iBo.allWhitePieces = iBo.allWhitePieces ^ tMB.moveOperator;
                    // Any king move drops both of that side's castling rights.
                    iBo.castlingRights = iBo.castlingRights | 3;
                    iBo.whiteKingPosition = tMB.currentPieceMoveTo;
                    break;
                case 12:
                    iBo.blackKing = iBo.blackKing ^ tMB.moveOperator;
                    iBo.allBlackPieces = iBo.allBlackPieces ^ tMB.moveOperator;
                    iBo.castlingRights = iBo.castlingRights | 24;
                    iBo.blackKingPosition = tMB.currentPieceMoveTo;
                    break;
                default:
                    if (Global.testMode) new MsgBox(new JFrame(), "TakeMoveBack", "Error 2");
                    break;
            }
            // En passant removes the pawn beside the target: one row below for a white capture
            // landing on row 5, one row above for a black capture landing on row 2.
            if (tMB.enPassantTaken) {
                if (tMB.currentPieceMoveTo / 8 == 5) {
                    //Remove the piece to take
                    long removeEnpassantpawnOper = (long) 1 << (tMB.currentPieceMoveTo - 8);
                    iBo.blackPawns = iBo.blackPawns ^ removeEnpassantpawnOper;
                    iBo.allBlackPieces = iBo.allBlackPieces ^ removeEnpassantpawnOper;
                    iBo.allPieces = iBo.allPieces ^ removeEnpassantpawnOper;
                    iBo.pieces[tMB.currentPieceMoveTo - 8] = 0;
                } else if (tMB.currentPieceMoveTo / 8 == 2) {
                    long removeEnpassantpawnOper = (long) 1 << (tMB.currentPieceMoveTo + 8);
                    iBo.whitePawns = iBo.whitePawns ^ removeEnpassantpawnOper;
                    iBo.allWhitePieces = iBo.allWhitePieces ^ removeEnpassantpawnOper;
                    iBo.allPieces = iBo.allPieces ^ removeEnpassantpawnOper;
                    iBo.pieces[tMB.currentPieceMoveTo + 8] = 0;
                }
            } else if (tMB.takenPieceType != 0) {
                long takenPBitWiseOperator = (long) 1 << tMB.currentPieceMoveTo;
                switch (tMB.takenPieceType) {
                    case 1:
                        iBo.whitePawns = iBo.whitePawns ^ takenPBitWiseOperator;
                        iBo.allWhitePieces = iBo.allWhitePieces ^ takenPBitWiseOperator;
                        break;
                    case 7:
                        iBo.blackPawns = iBo.blackPawns ^ takenPBitWiseOperator;
                        iBo.allBlackPieces = iBo.allBlackPieces ^ takenPBitWiseOperator;
                        break;
                    case 3:
                        iBo.whiteKnights = iBo.whiteKnights ^ takenPBitWiseOperator;
                        iBo.allWhitePieces = iBo.allWhitePieces ^ takenPBitWiseOperator;
                        break;
                    case 9:
                        iBo.blackKnights = iBo.blackKnights ^ takenPBitWiseOperator;
                        iBo.allBlackPieces = iBo.allBlackPieces ^ takenPBitWiseOperator;
                        break;
                    case 2:
                        iBo.whiteRooks = iBo.whiteRooks ^ takenPBitWiseOperator;
                        iBo.allWhitePieces = iBo.allWhitePieces ^ takenPBitWiseOperator;
                        // Taking a rook on its corner also removes the opponent's right on that
                        // side.
                        if (tMB.currentPieceMoveTo == 7) iBo.castlingRights = iBo.castlingRights | 1;
                        else if (tMB.currentPieceMoveTo == 0) iBo.castlingRights = iBo.castlingRights | 2;
                        break;
                    case 8:
                        iBo.blackRooks = iBo.blackRooks ^ takenPBitWiseOperator;
                        iBo.allBlackPieces = iBo.allBlackPieces ^ takenPBitWiseOperator;
                        if (tMB.currentPieceMoveTo == 63) iBo.castlingRights = iBo.castlingRights | 8;
                        else if (tMB.currentPieceMoveTo == 56) iBo.castlingRights = iBo.castlingRights | 16;
                        break;
                    case 4:
                        iBo.whiteBishops = iBo.whiteBishops ^ takenPBitWiseOperator;
                        iBo.allWhitePieces = iBo.allWhitePieces ^ takenPBitWiseOperator;
                        break;
                    case 10:
                        iBo.blackBishops = iBo.blackBishops ^ takenPBitWiseOperator;
                        iBo.allBlackPieces = iBo.allBlackPieces ^ takenPBitWiseOperator;
                        break;
                    case 5:
                        iBo.whiteQueen = iBo.whiteQueen ^ takenPBitWiseOperator;
                        iBo.allWhitePieces = iBo.allWhitePieces ^ takenPBitWiseOperator;
                        break;
                    case 11:
                        iBo.blackQueen = iBo.blackQueen ^ takenPBitWiseOperator;
                        iBo.allBlackPieces = iBo.allBlackPieces ^ takenPBitWiseOperator;
                        break;
                    case 6:
                        iBo.whiteKing = iBo.whiteKing ^ takenPBitWiseOperator;
                        iBo.allWhitePieces = iBo.allWhitePieces ^ takenPBitWiseOperator;
                        iBo.castlingRights = iBo.castlingRights | 3;
                        iBo.whiteKingPosition = -1;
                        if (Global.testMode)
                            new MsgBox(new JFrame(), "TakeMove", "Does this ever happen 1?");
                        break;
                    case 12:
                        iBo.blackKing = iBo.blackKing ^ takenPBitWiseOperator;
                        iBo.allBlackPieces = iBo.allBlackPieces ^ takenPBitWiseOperator;
                        iBo.castlingRights = iBo.castlingRights | 24;
                        iBo.blackKingPosition = -1;
                        if (Global.testMode)
                            new MsgBox(new JFrame(), "TakeMove", "Does this ever happen 2?");
                        break;
                    default:
                        if (Global.testMode) new MsgBox(new JFrame(), "TakeMove", "Error 3");
                        break;
                }
                iBo.allPieces = iBo.allPieces ^ takenPBitWiseOperator;
            }
            iBo.allPieces = iBo.allPieces ^ tMB.moveOperator;
            iBo.pieces[tMB.currentPieceMoveTo] = iBo.pieces[tMB.currentPieceNrToMove];
            iBo.pieces[tMB.currentPieceNrToMove] = 0;
            // The pawn that reached its last row is swapped for the promoted piece: pawn bit off,
            // new piece bit on and pieces[] recoded; colour boards and allPieces already show the
            // square occupied.
            if (tMB.pawnTransformedToType != 0) {
                if (Global.testMode) {
                    if ((pieceTypeMoved != 1) && (pieceTypeMoved != 7)) new MsgBox(new JFrame(), "TakeMove", "Error 4");
                }
                long transformPos = (long) 1 << tMB.currentPieceMoveTo;
                if (tMB.currentPieceMoveTo / 8 == 7) {
                    iBo.whitePawns = iBo.whitePawns ^ transformPos;
                    switch (tMB.pawnTransformedToType) {
                        case 5:
                            iBo.whiteQueen = iBo.whiteQueen ^ transformPos;
                            iBo.pieces[tMB.currentPieceMoveTo] = 5;
                            break;
                        case 2:
                            iBo.whiteRooks = iBo.whiteRooks ^ transformPos;
                            iBo.pieces[tMB.currentPieceMoveTo] = 2;
                            break;
                        case 4:
                            iBo.whiteBishops = iBo.whiteBishops ^ transformPos;
                            iBo.pieces[tMB.currentPieceMoveTo] = 4;
                            break;
                        case 3:
                            iBo.whiteKnights = iBo.whiteKnights ^ transformPos;
                            iBo.pieces[tMB.currentPieceMoveTo] = 3;
                            break;
                        default:
                            if (Global.testMode) new MsgBox(new JFrame(), "TakeMove", "Error 5");
                            break;
                    }
                } else if (tMB.currentPieceMoveTo / 8 == 0) {
                    iBo.blackPawns = iBo.blackPawns ^ transformPos;
                    switch (tMB.pawnTransformedToType) {
                        case 11:
                            iBo.blackQueen = iBo.blackQueen ^ transformPos;
                            iBo.pieces[tMB.currentPieceMoveTo] = 11;
                            break;
                        case 8:
                            iBo.blackRooks = iBo.blackRooks ^ transformPos;
                            iBo.pieces[tMB.currentPieceMoveTo] = 8;
                            break;
                        case 10:
                            iBo.blackBishops = iBo.blackBishops ^ transformPos;
                            iBo.pieces[tMB.currentPieceMoveTo] = 10;
                            break;
                        case 9:
                            iBo.blackKnights = iBo.blackKnights ^ transformPos;
                            iBo.pieces[tMB.currentPieceMoveTo] = 9;
                            break;
                        default:
                            if (Global.testMode) new MsgBox(new JFrame(), "TakeMove", "Error 6");
                            break;
                    }
                } else if (Global.testMode) new MsgBox(new JFrame(), "TakeMove", "Error 7");
            }
        }

        if (tMB.takenPieceType != 0) iBo.pieceHasBeenTaken = true;
        else iBo.pieceHasBeenTaken = false;

        // whosTurn flips before the check test, so isSquareUnderAttack looks for attacks by the
        // side that just moved on the king of the side now to move.
        iBo.whosTurn = !iBo.whosTurn;
        if (iBo.whosTurn) {
            iBo.isKingInCheck = isSquareUnderAttack(iBo, iBo.whiteKingPosition);
        } else iBo.isKingInCheck = isSquareUnderAttack(iBo, iBo.blackKingPosition);

        // These values were computed by the generator from the pre-move board, so the board takes
        // them over without recalculation.
        iBo.material = tMB.material;
        iBo.kingTropism = tMB.kingTropism;
        iBo.OneSidedMobility = tMB.OneSidedMobility;
        iBo.val = tMB.val;
        iBo.hashCheckSum = tMB.hashCheckSum;
        iBo.hashTableEntry = tMB.hashTableEntry;
        // The old contributions of the widened range are saved in lRst.pawnStrNewVAls and replaced
        // by the move's newValues; the range is saved too so TakeMoveBack can widen it the same
        // way. Example: range 0..0 widens only to 0..1, as there is no file -1, saving two
        // entries.
        if (applyPawnStructure) {
            if (tMB.pawnStructureChanged) {
                int minC = lRst.pawnStrNewVAls.firstPawnColumnChanged = tMB.pawnStrNewVAls.firstPawnColumnChanged;
                int maxC = lRst.pawnStrNewVAls.lastPawnColumnChanged = tMB.pawnStrNewVAls.lastPawnColumnChanged;
                if (minC > 0) minC--;
                if (maxC < 7) maxC++;
                for (int i = minC; i <= maxC; i++) {
                    lRst.pawnStrNewVAls.newValues[i - minC] = iBo.pawnColumnsContribution[i];
                    iBo.pawnColumnsContribution[i] = tMB.pawnStrNewVAls.newValues[i - minC];
                }
                iBo.pawnStructure = tMB.pawnStructure;
            }
        }
        iBo.moveNr++;

        // Test mode recomputes material, tropism, hash values and pawn structure from scratch and
        // reports any difference from the incremental values.
        if (Global.testMode) {
            int tI = CalculateMaterialFromScratch(iBo);
            if (iBo.material != tI) new MsgBox(new JFrame(), "TakeMove", "Error 8");
            if (Global.evaluateKingTropism) {
                int fromScratch = iBo.CalculateKingTropismFromScratch();
                if (iBo.kingTropism != fromScratch) new MsgBox(new JFrame(), "TakeMove", "Error 9");
            }
            long cS = iBo.CalculateHashCheckSumFromScratch();
            if (iBo.hashCheckSum != cS) new MsgBox(new JFrame(), "TakeMove", "Error 10");
            int cHT = iBo.CalculateHashTableEntryFromScratch();
            if (iBo.hashTableEntry != cHT) new MsgBox(new JFrame(), "TakeMove", "Error 11");
            if (applyPawnStructure) {
                if (Global.evaluatePawnStructure) {
                    int pStruct = iBo.CalculatePawnStructureFromScratch();
                    if (pStruct != iBo.pawnStructure) {
                        new ShowBitBoard(new JFrame(), iBo.allPieces);
                        new ShowBitBoard(new JFrame(), iBo.whitePawns);
                        new ShowBitBoard(new JFrame(), iBo.blackPawns);
                        new MsgBox(new JFrame(), "TakeMove", "Error 12");
                    }
                } else if (iBo.pawnStructure != 0) new MsgBox(new JFrame(), "TakeMove", "Error 13");
            }
        }
    }

    /**
     * Reverses TakeMove for the same tMB and lRst: undoes a promotion so pieces[] shows the pawn
     * again, moves the piece back, restores a captured piece from takenPieceType or the en passant
     * pawn, then reloads every saved scalar from lRst. castlingRights return from lRst, so the
     * castling branches only move pieces. restorePawnStructure must match the applyPawnStructure
     * given to TakeMove, since only then does lRst hold the column backup.
     */
    private void TakeMoveBack(Board iB, TakeAndTakeMoveBack tMB, Restorer lRst, boolean restorePawnStructure) {
        if (tMB.doThisCastling != 0) {
            long moveOperator;
            switch (tMB.doThisCastling) {
                case 1:
                    moveOperator = 80;
                    iB.whiteKing = iB.whiteKing ^ moveOperator;
                    iB.allWhitePieces = iB.allWhitePieces ^ moveOperator;
                    iB.allPieces = iB.allPieces ^ moveOperator;
                    iB.pieces[4] = iB.pieces[6];
                    iB.pieces[6] = 0;
                    iB.whiteKingPosition = 4;
                    moveOperator = 160;
                    iB.whiteRooks = iB.whiteRooks ^ moveOperator;
                    iB.allWhitePieces = iB.allWhitePieces ^ moveOperator;
                    iB.allPieces = iB.allPieces ^ moveOperator;
                    iB.pieces[7] = iB.pieces[5];
                    iB.pieces[5] = 0;
                    break;
                case 2:
                    moveOperator = 20;
                    iB.whiteKing = iB.whiteKing ^ moveOperator;
                    iB.allWhitePieces = iB.allWhitePieces ^ moveOperator;
                    iB.allPieces = iB.allPieces ^ moveOperator;
                    iB.pieces[4] = iB.pieces[2];
                    iB.pieces[2] = 0;
                    iB.whiteKingPosition = 4;
                    moveOperator = 9;
                    iB.whiteRooks = iB.whiteRooks ^ moveOperator;
                    iB.allWhitePieces = iB.allWhitePieces ^ moveOperator;
                    iB.allPieces = iB.allPieces ^ moveOperator;
                    iB.pieces[0] = iB.pieces[3];
                    iB.pieces[3] = 0;
                    break;
                case 4:
                    moveOperator = 5764607523034234880L;
                    iB.blackKing = iB.blackKing ^ moveOperator;
                    iB.allBlackPieces = iB.allBlackPieces ^ moveOperator;
                    iB.allPieces = iB.allPieces ^ moveOperator;
                    iB.pieces[60] = iB.pieces[62];
                    iB.pieces[62] = 0;
                    iB.blackKingPosition = 60;
                    moveOperator = -6917529027641081856L;
                    iB.blackRooks = iB.blackRooks ^ moveOperator;
                    iB.allBlackPieces = iB.allBlackPieces ^ moveOperator;
                    iB.allPieces = iB.allPieces ^ moveOperator;
                    iB.pieces[63] = iB.pieces[61];
                    iB.pieces[61] = 0;
                    break;
                case 8:
                    moveOperator = 1441151880758558720L;
                    iB.blackKing = iB.blackKing ^ moveOperator;
                    iB.allBlackPieces = iB.allBlackPieces ^ moveOperator;
                    iB.allPieces = iB.allPieces ^ moveOperator;
                    iB.pieces[60] = iB.pieces[58];
                    iB.pieces[58] = 0;
                    iB.blackKingPosition = 60;
                    moveOperator = 648518346341351424L;
                    iB.blackRooks = iB.blackRooks ^ moveOperator;
                    iB.allBlackPieces = iB.allBlackPieces ^ moveOperator;
                    iB.allPieces = iB.allPieces ^ moveOperator;
                    iB.pieces[56] = iB.pieces[59];
                    iB.pieces[59] = 0;
                    break;
                default:
                    if (Global.testMode) new MsgBox(new JFrame(), "TakeMoveBack", "Error 1");
                    break;
            }
        } else {
            // Demotion comes first so that the piece code read from pieces[to] below is the pawn,
            // and the pawn board is the one moved back by moveOperator.
            if (tMB.pawnTransformedToType != 0) {
                long transformPos = (long) 1 << tMB.currentPieceMoveTo;
                switch (tMB.pawnTransformedToType) {
                    case 5:
                        iB.whiteQueen = iB.whiteQueen ^ transformPos;
                        iB.whitePawns = iB.whitePawns ^ transformPos;
                        iB.pieces[tMB.currentPieceMoveTo] = 1;
                        break;
                    case 2:
                        iB.whiteRooks = iB.whiteRooks ^ transformPos;
                        iB.whitePawns = iB.whitePawns ^ transformPos;
                        iB.pieces[tMB.currentPieceMoveTo] = 1;
                        break;
                    case 4:
                        iB.whiteBishops = iB.whiteBishops ^ transformPos;
                        iB.whitePawns = iB.whitePawns ^ transformPos;
                        iB.pieces[tMB.currentPieceMoveTo] = 1;
                        break;
                    case 3:
                        iB.whiteKnights = iB.whiteKnights ^ transformPos;
                        iB.whitePawns = iB.whitePawns ^ transformPos;
                        iB.pieces[tMB.currentPieceMoveTo] = 1;
                        break;
                    case 11:
                        iB.blackQueen = iB.blackQueen ^ transformPos;
                        iB.blackPawns = iB.blackPawns ^ transformPos;
                        iB.pieces[tMB.currentPieceMoveTo] = 7;
                        break;
                    case 8:
                        iB.blackRooks = iB.blackRooks ^ transformPos;
                        iB.blackPawns = iB.blackPawns ^ transformPos;
                        iB.pieces[tMB.currentPieceMoveTo] = 7;
                        break;
                    case 10:
                        iB.blackBishops = iB.blackBishops ^ transformPos;
                        iB.blackPawns = iB.blackPawns ^ transformPos;
                        iB.pieces[tMB.currentPieceMoveTo] = 7;
                        break;
                    case 9:
                        iB.blackKnights = iB.blackKnights ^ transformPos;
                        iB.blackPawns = iB.blackPawns ^ transformPos;
                        iB.pieces[tMB.currentPieceMoveTo] = 7;
                        break;
                    default:
                        if (Global.testMode) new MsgBox(new JFrame(), "TakeMoveBack", "Error 2");
                        break;
                }
            }
            int pieceType = iB.pieces[tMB.currentPieceMoveTo];
            // The moving piece's code goes back to the from square; the to square is refilled
            // below with takenPieceType, which is 0 when nothing was taken.
            iB.pieces[tMB.currentPieceNrToMove] = iB.pieces[tMB.currentPieceMoveTo];
            switch (pieceType) {
                case 1:
                    iB.whitePawns = iB.whitePawns ^ tMB.moveOperator;
                    iB.allWhitePieces = iB.allWhitePieces ^ tMB.moveOperator;
                    break;
                case 7:
                    iB.blackPawns = iB.blackPawns ^ tMB.moveOperator;
                    iB.allBlackPieces = iB.allBlackPieces ^ tMB.moveOperator;
                    break;
                case 3:
                    iB.whiteKnights = iB.whiteKnights ^ tMB.moveOperator;
                    iB.allWhitePieces = iB.allWhitePieces ^ tMB.moveOperator;
                    break;
                case 9:
                    iB.blackKnights = iB.blackKnights ^ tMB.moveOperator;
                    iB.allBlackPieces = iB.allBlackPieces ^ tMB.moveOperator;
                    break;
                case 2:
                    iB.whiteRooks = iB.whiteRooks ^ tMB.moveOperator;
                    iB.allWhitePieces = iB.allWhitePieces ^ tMB.moveOperator;
                    break;
                case 8:
                    iB.blackRooks = iB.blackRooks ^ tMB.moveOperator;
                    iB.allBlackPieces = iB.allBlackPieces ^ tMB.moveOperator;
                    break;
                case 4:
                    iB.whiteBishops = iB.whiteBishops ^ tMB.moveOperator;
                    iB.allWhitePieces = iB.allWhitePieces ^ tMB.moveOperator;
                    break;
                case 10:
                    iB.blackBishops = iB.blackBishops ^ tMB.moveOperator;
                    iB.allBlackPieces = iB.allBlackPieces ^ tMB.moveOperator;
                    break;
                case 5:
                    iB.whiteQueen = iB.whiteQueen ^ tMB.moveOperator;
                    iB.allWhitePieces = iB.allWhitePieces ^ tMB.moveOperator;
                    break;
                case 11:
                    iB.blackQueen = iB.blackQueen ^ tMB.moveOperator;
                    iB.allBlackPieces = iB.allBlackPieces ^ tMB.moveOperator;
                    break;
                case 6:
                    iB.whiteKing = iB.whiteKing ^ tMB.moveOperator;
                    iB.allWhitePieces = iB.allWhitePieces ^ tMB.moveOperator;
                    iB.whiteKingPosition = tMB.currentPieceNrToMove;
                    break;
                case 12:
                    iB.blackKing = iB.blackKing ^ tMB.moveOperator;
                    iB.allBlackPieces = iB.allBlackPieces ^ tMB.moveOperator;
                    iB.blackKingPosition = tMB.currentPieceNrToMove;
                    break;
                default:
                    if (Global.testMode) new MsgBox(new JFrame(), "TakeMoveBack", "Error 3");
                    break;
            }
            iB.allPieces = iB.allPieces ^ tMB.moveOperator;
            // For en passant the target square is cleared in the restore step below instead, since
            // the taken pawn stood elsewhere.
            if (!tMB.enPassantTaken) iB.pieces[tMB.currentPieceMoveTo] = tMB.takenPieceType;
            //Restore the taken piece
            long takenPBitWiseOperator;
            if (tMB.takenPieceType != 0) {
                if (!tMB.enPassantTaken) {
                    takenPBitWiseOperator = (long) 1 << tMB.currentPieceMoveTo;
                    switch (tMB.takenPieceType) {
                        case 1:
                            iB.whitePawns = iB.whitePawns ^ takenPBitWiseOperator;
                            iB.allWhitePieces = iB.allWhitePieces ^ takenPBitWiseOperator;
                            break;
                        case 7:
                            iB.blackPawns = iB.blackPawns ^ takenPBitWiseOperator;
                            iB.allBlackPieces = iB.allBlackPieces ^ takenPBitWiseOperator;
                            break;
                        case 3:
                            iB.whiteKnights = iB.whiteKnights ^ takenPBitWiseOperator;
                            iB.allWhitePieces = iB.allWhitePieces ^ takenPBitWiseOperator;
                            break;
                        case 9:
                            iB.blackKnights = iB.blackKnights ^ takenPBitWiseOperator;
                            iB.allBlackPieces = iB.allBlackPieces ^ takenPBitWiseOperator;
                            break;
                        case 2:
                            iB.whiteRooks = iB.whiteRooks ^ takenPBitWiseOperator;
                            iB.allWhitePieces = iB.allWhitePieces ^ takenPBitWiseOperator;
                            break;
                        case 8:
                            iB.blackRooks = iB.blackRooks ^ takenPBitWiseOperator;
                            iB.allBlackPieces = iB.allBlackPieces ^ takenPBitWiseOperator;
                            break;
                        case 4:
                            iB.whiteBishops = iB.whiteBishops ^ takenPBitWiseOperator;
                            iB.allWhitePieces = iB.allWhitePieces ^ takenPBitWiseOperator;
                            break;
                        case 10:
                            iB.blackBishops = iB.blackBishops ^ takenPBitWiseOperator;
                            iB.allBlackPieces = iB.allBlackPieces ^ takenPBitWiseOperator;
                            break;
                        case 5:
                            iB.whiteQueen = iB.whiteQueen ^ takenPBitWiseOperator;
                            iB.allWhitePieces = iB.allWhitePieces ^ takenPBitWiseOperator;
                            break;
                        case 11:
                            iB.blackQueen = iB.blackQueen ^ takenPBitWiseOperator;
                            iB.allBlackPieces = iB.allBlackPieces ^ takenPBitWiseOperator;
                            break;
                        case 6:
                            iB.whiteKing = iB.whiteKing ^ takenPBitWiseOperator;
                            iB.allWhitePieces = iB.allWhitePieces ^ takenPBitWiseOperator;
                            iB.whiteKingPosition = tMB.currentPieceMoveTo;
                            break;
                        case 12:
                            iB.blackKing = iB.blackKing ^ takenPBitWiseOperator;
                            iB.allBlackPieces = iB.allBlackPieces ^ takenPBitWiseOperator;
                            iB.blackKingPosition = tMB.currentPieceMoveTo;
                            break;
                        default:
                            if (Global.testMode) new MsgBox(new JFrame(), "TakeMoveBack", "Error 4");
                            break;
                    }
                    iB.allPieces = iB.allPieces ^ takenPBitWiseOperator;
                }
            }
            //Restore the enPassant piece
            long restoreOperator;
            // The row pairs identify the capturing colour: white going from row 4 to 5 restores a
            // black pawn one row below the target, black going from 3 to 2 restores a white pawn
            // one row above.
            if (tMB.enPassantTaken) {
                if ((tMB.currentPieceMoveTo / 8 == 5) && (tMB.currentPieceNrToMove / 8 == 4)) {
                    restoreOperator = (long) 1 << (tMB.currentPieceMoveTo - 8);
                    iB.blackPawns = iB.blackPawns ^ restoreOperator;
                    iB.allBlackPieces = iB.allBlackPieces ^ restoreOperator;
                    iB.allPieces = iB.allPieces ^ restoreOperator;
                    iB.pieces[tMB.currentPieceMoveTo - 8] = 7;
                    iB.pieces[tMB.currentPieceMoveTo] = 0;
                } else if ((tMB.currentPieceMoveTo / 8 == 2) && (tMB.currentPieceNrToMove / 8 == 3)) {
                    restoreOperator = (long) 1 << (tMB.currentPieceMoveTo + 8);
                    iB.whitePawns = iB.whitePawns ^ restoreOperator;
                    iB.allWhitePieces = iB.allWhitePieces ^ restoreOperator;
                    iB.allPieces = iB.allPieces ^ restoreOperator;
                    iB.pieces[tMB.currentPieceMoveTo + 8] = 1;
                    iB.pieces[tMB.currentPieceMoveTo] = 0;
                }
            }
        }
        //Restore static variables from move restorer
        iB.castlingRights = lRst.restoreCastlings;
        iB.isKingInCheck = lRst.restoreCheck;
        iB.enPassantPawnPos = lRst.restoreEnPassantPawnPos;
        iB.pieceHasBeenTaken = lRst.restoreHasPieceBeenTaken;
        iB.material = lRst.restoreMaterial;
        iB.OneSidedMobility = lRst.restoreOneSidedMobility;
        iB.val = lRst.restoreVal;
        iB.pawnStructure = lRst.restorePawnStructure;
        iB.kingTropism = lRst.restoreKingTropism;
        iB.hashCheckSum = lRst.restoreCheckSum;
        iB.hashTableEntry = lRst.restoreHashTableEntry;
        // Uses the range TakeMove saved in lRst, widened the same way, to copy back the old column
        // contributions; pawnStructure itself was already reloaded above.
        if (restorePawnStructure) {
            if (tMB.pawnStructureChanged) {
                int minC = lRst.pawnStrNewVAls.firstPawnColumnChanged;
                int maxC = lRst.pawnStrNewVAls.lastPawnColumnChanged;
                if (minC > 0) minC--;
                if (maxC < 7) maxC++;
                for (int i = minC; i <= maxC; i++) {
                    iB.pawnColumnsContribution[i] = lRst.pawnStrNewVAls.newValues[i - minC];
                }
            }
        }
        if (Global.testMode) {
            int tI = CalculateMaterialFromScratch(iB);
            if (iB.material != tI) {
                new MsgBox(new JFrame(), "TakeMoveBack", "Error 5");
                new ShowBitBoard(new JFrame(), iB.allPieces);
                new ShowBitBoard(new JFrame(), iB.allWhitePieces);
                new ShowBitBoard(new JFrame(), iB.allBlackPieces);
            }
        }
        // whosTurn flips back last; moveNr returns to its value before TakeMove.
        iB.whosTurn = !iB.whosTurn;
        iB.moveNr--;
    }

    /**
     * Sums piece values over all 64 pieces[] entries; test-mode checks compare it with the
     * material kept incrementally by the moves.
     */
    private int CalculateMaterialFromScratch(Board iB) {
        int rV = 0;
        for (int i = 0; i < 64; i++) {
            rV += rL.returnPieceValue(iB.pieces[i]);
        }
        return rV;
    }

    /**
     * Builds the status lines for lB and also stores them in Global.mMessages. messages[2] is
     * overwritten in order of precedence: Check, then Remis for threefold repetition in the game
     * history, then mate or stalemate when lB has no legal move. Mate names the side not to move
     * as winner, so white to move and mated gives black wins. Depth, evaluation and node lines are
     * filled only with showDepthVal.
     */
    public MoveMessages FindAndSetMessage(Board lB, boolean showDepthVal, boolean printThinking) {
        ArrayList<TakeAndTakeMoveBack> lMovesOnly = new ArrayList<>();
        MoveMessages tSA = new MoveMessages();
        Global.mMessages = tSA;
        if (printThinking) tSA.messages[0] = "THINKING";
        else tSA.messages[0] = "";
        tSA.messages[1] = "Move " + Integer.toString(lB.moveNr);
        tSA.messages[2] = "";
        // Generation is used only to learn whether lB has any legal move.
        boolean noMovesGenerated = GenerateAllLegalMoves(lB, lMovesOnly, false, false);
        if (lB.isKingInCheck) {
            tSA.messages[2] = "Check";
        }
        if (CheckForThreefoldRepetition(Global.gMHMArL)) {
            tSA.messages[2] = "Remis";
        }
        if (noMovesGenerated) {
            if (lB.isKingInCheck) {
                tSA.messages[2] = "Game Over";
                if (lB.whosTurn) tSA.messages[2] = tSA.messages[2] + " black wins";
                else tSA.messages[2] = tSA.messages[2] + " white wins";
            } else tSA.messages[2] = "Remis";
        }
        if (showDepthVal) {
            tSA.messages[3] = "Depth: " + Integer.toString(Global.fullSearchedDepth) + " / " + Integer.toString(Global.maxQuiescenceSearchDepth);
            tSA.messages[4] = "Evaluation: " + Integer.toString(lB.val);
            tSA.messages[5] = "Nodes: " + Integer.toString(Global.nodesInTree);
        }
        return tSA;
    }

    /**
     * Cuts four parallel game lists back to their first fromNr entries, e.g. 12 entries with
     * fromNr 10 leave 10. All four are cut up to the size of playedMoves, so they must share its
     * length; a shorter list makes subList throw IndexOutOfBoundsException. A fromNr at or beyond
     * the size leaves them untouched.
     */
    public void TrimPlayedMoves(int fromNr) {
        if (Global.playedMoves.size() > fromNr) {
            int tI = Global.playedMoves.size();
            Global.playedMoves.subList(fromNr, tI).clear();
            Global.cMoves.subList(fromNr, tI).clear();
            Global.messages.subList(fromNr, tI).clear();
            Global.gMHMArL.subList(fromNr, tI).clear();
        }
    }

    /**
     * Checks for each played move that the square stored in circles[1] of its cMoves entry holds a
     * piece on the board stored for that move. It returns false only in test mode and true
     * otherwise; cMoves must be at least as long as playedMoves.
     */
    public boolean CheckMoveCircles() {
        int size = Global.playedMoves.size();
        for (int i = 0; i < size; i++) {
            int c1 = Global.cMoves.get(i).circles[1];
            int pV = Global.playedMoves.get(i).pieces[c1];
            if (pV == 0 && Global.testMode) {
                new MsgBox(new JFrame(), "CheckMoveCircles", "Error 1");
                return false;
            }
        }
        return true;
    }
}

package desktopapplication1;

import javax.swing.JFrame;

// here are some tables and boards etc calculated that won't change during the games

public class PreCalculatedBoards {

    /**
     * Square n is bit n (1L << n), with column n%8 and row n/8, so +8 is one row up and ±1 is one
     * column sideways. Slots that are never filled stay 0, which in these long tables means no
     * move.
     */
    public long[][] possibleWhitePawnMoves = new long[64][2];
    public long[][] possibleBlackPawnMoves = new long[64][2];
    public long[][] possibleWhitePawnCaptures = new long[64][2]; // max 2 as above
    public long[][] possibleBlackPawnCaptures = new long[64][2];
    public long[][] possibleBlackPawnEnPassantCaptures; // always next to a black pawn resting on rank 4
    public long[][] possibleWhitePawnEnPassantCaptures = new long[64][2]; // always next to a white pawn resting on rank 5
    
    // same as above but as square indices
    // first index = start square, second index = no. of the possible target square
    public int[][] pWhitePawnM;
    public int[][] pBlackPawnM;
    public int[][] pWhitePawnCapt;
    public int[][] pBlackPawnCapt;
    public int[][] pWhitePawnEnPassCapt;
    public int[][] pBlackPawnEnPassCapt;

    public long[] rightRookMoves;
    public long[] leftRookMoves;
    public long[] upRookMoves;
    public long[] downRookMoves;
    public long[] bishopMoves45;
    public long[] bishopMoves135;
    public long[] bishopMoves225;
    public long[] bishopMoves315;
    
    // store possible moves for knight
    public long[][] possibleKnightMoves;
    public int[][] pKnightM;
    public long[] allPossibleKnightMoves; // all target squares of a knight combined

    // same as possibleKnightMoves but for king
    public long[][] possibleKingMoves;
    public int[][] pKingM;
    public long[] allPossibleKingMoves; // all target squares of a king combined

    // gives the squares attacked by a pawn standing on the given square
    public long[] wPUnderPawnAttack;
    public long[] bPUnderPawnAttack;

    // e.g. all 8 1s of squareColumn[0] = 72340172838076673L
    public long[] squareColumn;
    
    // e.g. bit no. 7 is set in the result for square 14
    public long[] squareNeighbourColumns;

    // tells the bits that are in front of a white pawn on its own and the neighbouring columns
    // likewise tells the bits that are in front of a black pawn
    public long[] PosBlackPawnsInFrontOfAWhitePawn;
    public long[] PosWhitePawnsInFrontOfABlackPawn;

    public long first4Rows;
    public long last4Rows;
    public long[] rows2;
    public long[] rows;
    
    public long whiteShortCastlingSquares;
    public long whiteLongCastlingSquares;
    public long blackShortCastlingSquares;
    public long blackLongCastlingSquares;
    
    public long whiteKnightStartPositions;
    public long whiteBishopStartPositions;
    public long blackKnightStartPositions;
    public long blackBishopStartPositions;

    public long[] holeBoard2;
    public long[] holeBoard4;
    public long[] holeBoard8;
    public long[] holeBoard16;
    public long[] holeBoard32;
    public long[] holeBoard64;
    
    PreCalculatedBoards()
    {
        super();

        possibleBlackPawnEnPassantCaptures = new long[64][2];
        // Unfilled slots in the int tables are also 0, but 0 is a valid square index here. Check
        // the matching long table to tell whether a slot is used.
        pWhitePawnM = new int[64][2];
        pBlackPawnM = new int[64][2];
        pWhitePawnCapt = new int[64][2];
        pBlackPawnCapt = new int[64][2];
        pWhitePawnEnPassCapt = new int[64][2];
        pBlackPawnEnPassCapt = new int[64][2];
        rightRookMoves = new long[64];
        leftRookMoves = new long[64];
        upRookMoves = new long[64];
        downRookMoves = new long[64];
        bishopMoves45 = new long[64];
        bishopMoves135 = new long[64];
        bishopMoves225 = new long[64];
        bishopMoves315 = new long[64];
        possibleKnightMoves = new long[64][8];
        pKnightM = new int[64][8];
        allPossibleKnightMoves = new long[64];
        possibleKingMoves = new long[64][8];
        pKingM = new int[64][8];
        allPossibleKingMoves = new long[64];
        wPUnderPawnAttack = new long[64];
        bPUnderPawnAttack = new long[64];
        squareColumn = new long[64];
        squareNeighbourColumns = new long[64];
        PosBlackPawnsInFrontOfAWhitePawn = new long[64];
        PosWhitePawnsInFrontOfABlackPawn = new long[64];
        rows2 = new long[4];
        rows = new long[8];
        holeBoard2 = new long[2];
        holeBoard4 = new long[4];
        holeBoard8 = new long[8];
        holeBoard16 = new long[16];
        holeBoard32 = new long[32];
        holeBoard64 = new long[64];
        
        // Each builder writes only its own arrays, so their order here is free. All arrays must be
        // allocated above first, because the builders store into them by index or with |=.
        PreCalcPawnMoves();
        RockMoves();
        BishopMoves();
        KnightMoves();
        KingMoves();
        PawnAttacks();
        CastlingSquares();
        KnightsAndBishopsStartPositions();
        PawnStructure();
        KingTropism();
    }

    /**
     * Pawns on row 0 or row 7 get no entries. Slot 1 is used only for double steps from the start
     * row and for captures from the inner columns.
     */
    private void PreCalcPawnMoves()
    {
        //--------------- white pawn moves ---------------
        for (int n = 8; n < 16; n++)
        {
            // 1L << 8+n shifts by 8+n, since + binds tighter than <<. Only squares 8..15 get the
            // double step in slot 1.
            possibleWhitePawnMoves[n][0] = 1L << 8+n; // for pawns on starting spots
            pWhitePawnM[n][0] = 8+n;
            possibleWhitePawnMoves[n][1] = 1L << 16+n;
            pWhitePawnM[n][1] = 16+n;
        }
        // n stops at 55 so the target 8+n never exceeds 63. Java masks long shift counts to 6
        // bits, so 1L << 64 would silently wrap to bit 0.
        for (int n = 16; n < 56; n++)
        {
            possibleWhitePawnMoves[n][0] = 1L << 8 + n;
            pWhitePawnM[n][0] = 8+n;
        }
        
        // pawn captures
        for (int n = 8; n < 56; n++)
        {
            // Edge columns get a single capture in slot 0. Without these checks n+7 from column 0
            // would land in column 7 of the same row, e.g. 8+7 = 15.
            if (n%8 == 0) // column is the left one?
            {
                possibleWhitePawnCaptures[n][0] = 1L<<(n+9);
                pWhitePawnCapt[n][0] = n+9;
                possibleBlackPawnCaptures[n][0] = 1L<<(n-7);
                pBlackPawnCapt[n][0] = n-7;
            }
            else
            {
                if (n%8 == 7) // column is the right one?
                {
                    possibleWhitePawnCaptures[n][0] = 1L<<(n+7);
                    pWhitePawnCapt[n][0] = n+7;
                    possibleBlackPawnCaptures[n][0] = 1L<<(n-9);
                    pBlackPawnCapt[n][0] = n-9;
                }
                else // neither of left nor right column
                {
                    possibleWhitePawnCaptures[n][0] = 1L<<(n+7);
                    possibleWhitePawnCaptures[n][1] = 1L<<(n+9);
                    pWhitePawnCapt[n][0] = n+7;
                    pWhitePawnCapt[n][1] = n+9;
                    possibleBlackPawnCaptures[n][0] = 1L<<(n-9);
                    possibleBlackPawnCaptures[n][1] = 1L<<(n-7);
                    pBlackPawnCapt[n][0] = n-9;
                    pBlackPawnCapt[n][1] = n-7;
                }
            }
        }
        
        // en passant captures for white pawns
        for (int n = 32; n < 40; n++)
        {
            if (n%8 == 0) // column is the left one?
            {
                possibleWhitePawnEnPassantCaptures[n][0] = 1L<<(n+1);
                pWhitePawnEnPassCapt[n][0] = n+1;
            }
            else if (n%8 == 7) // column is the right one?
                {
                    possibleWhitePawnEnPassantCaptures[n][0] = 1L<<(n-1);
                    pWhitePawnEnPassCapt[n][0] = n-1;
                }
                else
                {
                    possibleWhitePawnEnPassantCaptures[n][0] = 1L<<(n-1);
                    pWhitePawnEnPassCapt[n][0] = n-1;
                    possibleWhitePawnEnPassantCaptures[n][1] = 1L<<(n+1);
                    pWhitePawnEnPassCapt[n][1] = n+1;
                }
        }
        
        // en passant captures for black pawns
        for (int n = 24; n < 32; n++)
        {
            if (n%8 == 0) // column is the left one?
            {
                possibleBlackPawnEnPassantCaptures[n][0] = 1L<<(n+1);
                pBlackPawnEnPassCapt[n][0] = n+1;
            }
            else if (n%8 == 7) // column is the right one?
                {
                    possibleBlackPawnEnPassantCaptures[n][0] = 1L<<(n-1);
                    pBlackPawnEnPassCapt[n][0] = n-1;
                }
                else
                {
                    possibleBlackPawnEnPassantCaptures[n][0] = 1L<<(n-1);
                    pBlackPawnEnPassCapt[n][0] = n-1;
                    possibleBlackPawnEnPassantCaptures[n][1] = 1L<<(n+1);
                    pBlackPawnEnPassCapt[n][1] = n+1;
                }
        }
                
        //--------------- black pawn moves ---------------
        for (int n = 48; n < 56; n++)
        {
            // n-8-8 parses as n-16. For black's start row 48..55, slot 1 holds the double step.
            possibleBlackPawnMoves[n][0] = 1L << n-8; // for pawns on starting spots
            possibleBlackPawnMoves[n][1] = 1L << n-8-8;
            pBlackPawnM[n][0] = n-8;
            pBlackPawnM[n][1] = n-8-8;
        }
        // n starts at 8 so n-8 never drops below 0.
        for (int n = 8; n < 48; n++)
        {
            possibleBlackPawnMoves[n][0] = 1L << n-8;
            pBlackPawnM[n][0] = n-8;
        }
    }

    /**
     * Builds one ray per direction for every square. A ray excludes its start square, runs to the
     * board edge and ignores any pieces in the way.
     */
    private void RockMoves()
    {
        for (int n = 0; n < 64; n++)
        {
            // The %8 test stops at the first square of the next row. It also stops at 64, since
            // 64%8 == 0, so 1L << 64 is never reached. For example, n=5 gives bits 6 and 7.
            for (int tryHere = n + 1; tryHere%8 != 0; tryHere++)
            {
                rightRookMoves[n] |= 1L << tryHere;
            }
        }

        for (int n = 0; n < 64; n++)
        {
            // The >= 0 test must come first. In Java -1%8 is -1, not 7, so for n=0 only the bounds
            // test ends the loop.
            for (int tryHere = n - 1; tryHere >= 0 && tryHere%8 != 7; tryHere--)
            {
                leftRookMoves[n] |= 1L << tryHere;
            }
        }

        for (int n = 0; n < 64; n++)
        {
            // For example, n=0 gives bits 8, 16, ..., 56.
            for (int tryHere = n + 8; tryHere < 64; tryHere+=8)
            {
                upRookMoves[n] |= 1L << tryHere;
            }
        }

        for (int n = 0; n < 64; n++)
        {
            for (int tryHere = n - 8; tryHere >= 0; tryHere-=8)
            {
                downRookMoves[n] |= 1L << tryHere;
            }
        }
    }

    /**
     * Ray angles: 45 is +9 (up-right), 135 is +7 (up-left), 225 is -9 (down-left) and 315 is -7
     * (down-right). Each ray stops when its column wraps around or its index leaves 0..63.
     */
    private void BishopMoves()
    {
        for (int n = 0; n < 64; n++)
        {
            // Reaching column 0 means the ray stepped off the right edge. For example, n=7 gets no
            // squares, since 16%8 == 0.
            for (int tryHere = n + 9; tryHere%8 != 0 && tryHere < 64; tryHere+=9)
            {
                bishopMoves45[n] |= 1L << tryHere;
            }
        }

        for (int n = 0; n < 64; n++)
        {
            // Reaching column 7 means the ray stepped off the left edge. For example, n=0 stops at
            // once on 7.
            for (int tryHere = n + 7; tryHere%8 != 7 && tryHere < 64; tryHere+=7)
            {
                bishopMoves135[n] |= 1L << tryHere;
            }
        }

        for (int n = 0; n < 64; n++)
        {
            // The >= 0 test comes first because % of a negative index is negative in Java.
            for (int tryHere = n - 9; tryHere >= 0 && tryHere%8 != 7; tryHere-=9)
            {
                bishopMoves225[n] |= 1L << tryHere;
            }
        }

        for (int n = 0; n < 64; n++)
        {
            for (int tryHere = n - 7; tryHere >= 0 && tryHere%8 != 0; tryHere-=7)
            {
                bishopMoves315[n] |= 1L << tryHere;
            }
        }
    }

    /**
     * Targets fill slots 0..cnt-1 and the rest stay 0. Off-board jumps are skipped, so a slot
     * number does not fix the jump direction. For example, square 0 has only 10 and 17, so
     * allPossibleKnightMoves[0] has bits 10 and 17.
     */
    private void KnightMoves()
    {

        for (int n = 0; n < 64; n++)
        {
            int cnt = 0; // no. of valid moves for this square
            for (int m = 0; m < 8; m++)
            {
                // The bounds test below works on x and y rather than on index offsets, so a jump
                // that would wrap past a board edge is rejected.
                int sPosX = n%8, sPosY = n/8; int kPosX, kPosY;
                switch (m)
                {
                    case 0: kPosX = sPosX+2; kPosY = sPosY+1; break;
                    case 1: kPosX = sPosX+1; kPosY = sPosY+2; break;
                    case 2: kPosX = sPosX-1; kPosY = sPosY+2; break;
                    case 3: kPosX = sPosX-2; kPosY = sPosY+1; break;
                    case 4: kPosX = sPosX-2; kPosY = sPosY-1; break;
                    case 5: kPosX = sPosX-1; kPosY = sPosY-2; break;
                    case 6: kPosX = sPosX+1; kPosY = sPosY-2; break;
                    case 7: kPosX = sPosX+2; kPosY = sPosY-1; break;
                    // m only runs 0..7, so this branch is not reached. The assignments satisfy
                    // Java's definite-assignment rule for kPosX and kPosY.
                    default:
                        kPosX = 0; kPosY = 0;
                        if (Global.testMode) new MsgBox(new JFrame(), "KnightMoves", "Error 1");
                        break;
                }
                // test for legal target pos
                if (kPosX >= 0 && kPosX <= 7 && kPosY >=0 && kPosY <= 7)
                {
                    pKnightM[n][cnt] = kPosX + kPosY * 8; // translate to board index
                    long triedHere = 1L << pKnightM[n][cnt]; // translate to board compatible number
                    possibleKnightMoves[n][cnt] = triedHere;
                    allPossibleKnightMoves[n] |= triedHere;
                    cnt++;
                }
            }
        }
    }

    /**
     * Uses the same layout as KnightMoves, for the eight neighbouring squares. A corner gets 3
     * entries, another edge square 5, and any other square 8.
     */
    private void KingMoves()
    {

        for (int n = 0; n < 64; n++)
        {
            int cnt = 0; // no. of valid moves for this square
            for (int m = 0; m < 8; m++)
            {
                int sPosX = n%8, sPosY = n/8; int kPosX, kPosY;
                switch (m)
                {
                    case 0: kPosX = sPosX+1; kPosY = sPosY+0; break;
                    case 1: kPosX = sPosX+1; kPosY = sPosY+1; break;
                    case 2: kPosX = sPosX+0; kPosY = sPosY+1; break;
                    case 3: kPosX = sPosX-1; kPosY = sPosY+1; break;
                    case 4: kPosX = sPosX-1; kPosY = sPosY+0; break;
                    case 5: kPosX = sPosX-1; kPosY = sPosY-1; break;
                    case 6: kPosX = sPosX+0; kPosY = sPosY-1; break;
                    case 7: kPosX = sPosX+1; kPosY = sPosY-1; break;
                    default:
                        kPosX = 0; kPosY = 0;
                        if (Global.testMode) new MsgBox(new JFrame(), "KnightMoves", "Error 1");
                        break;
                }
                // test for legal target pos
                if (kPosX >= 0 && kPosX <= 7 && kPosY >=0 && kPosY <= 7)
                {
                    pKingM[n][cnt] = kPosX + kPosY * 8; // translate to board index
                    long triedHere = 1L << pKingM[n][cnt]; // translate to board compatible number
                    possibleKingMoves[n][cnt] = triedHere;
                    allPossibleKingMoves[n] |= triedHere;
                    cnt++;
                }
            }
        }
    }

    /**
     * wPUnderPawnAttack is filled only for n 0..47 and bPUnderPawnAttack only for n 16..63; all
     * other entries stay 0. Within these ranges every target lies inside 0..63.
     */
    private void PawnAttacks()
    {
        for (int n = 0; n < 48; n++)
        {
            if (n%8 == 0) // column is the left one?
            {
                wPUnderPawnAttack[n] = 1L<<(n+9);
            }
            else
            {
                if (n%8 == 7) // column is the right one?
                {
                    wPUnderPawnAttack[n] = 1L<<(n+7);
                }
                else // neither of left nor right column
                {
                    wPUnderPawnAttack[n] = 1L<<(n+7) | 1L<<(n+9);
                }
            }
        }
        
        for (int n = 16; n < 64; n++)
        {
            if (n%8 == 0) // column is the left one?
            {
                bPUnderPawnAttack[n] = 1L<<(n-7);
            }
            else
            {
                if (n%8 == 7) // column is the right one?
                {
                    bPUnderPawnAttack[n] = 1L<<(n-9);
                }
                else // neither of left nor right column
                {
                    bPUnderPawnAttack[n] = 1L<<(n-7) | 1L<<(n-9);
                }
            }
        }
    }

    private void CastlingSquares()
    {
        // 96 sets bits 5 and 6, and 14 sets bits 1, 2 and 3. Shifting by 56 moves them to the same
        // columns on row 7.
        whiteShortCastlingSquares = 96; // squares between king and rook on the short side (f1, g1)
        whiteLongCastlingSquares = 14; // squares between king and rook on the long side (b1, c1, d1)
        blackShortCastlingSquares = whiteShortCastlingSquares << 56;
        blackLongCastlingSquares = whiteLongCastlingSquares << 56;
    }

    private void KnightsAndBishopsStartPositions()
    {
        // 66 sets bits 1 and 6, and 36 sets bits 2 and 5. Shifting by 56 gives black's copies on
        // row 7.
        whiteKnightStartPositions = 66;
        whiteBishopStartPositions = 36;
        blackKnightStartPositions = whiteKnightStartPositions << 56;
        blackBishopStartPositions = whiteBishopStartPositions << 56;
    }

    private void PawnStructure()
    {
        // firstColumn ends up with bits 0, 8, ..., 56. Shifting it left by a column number 0..7
        // gives that column without spilling into another.
        long firstColumn = 0;
        for (int n = 0; n < 64; n+=8)
        {
            firstColumn = firstColumn | 1L << n;
        }

        for (int n = 0; n < 64; n++)
        {
            // % binds tighter than <<, so this shifts by the column of n.
            squareColumn[n] = firstColumn << n%8;
        }

        for (int n = 0; n < 64; n++)
        {
            // Column 0 has only column 1 as a neighbour, and column 7 only column 6.
            if (n%8 == 0) // column is the left one?
            {
                squareNeighbourColumns[n] = firstColumn << 1; // bits on the right column
            }
            else
            {
                if (n%8 == 7) // column is the right one?
                {
                    squareNeighbourColumns[n] = firstColumn << 6; // bits on the left column
                }
                else // neither of left nor right column
                {
                    squareNeighbourColumns[n] = firstColumn << (n%8-1) | firstColumn << (n%8+1); // bits on both left and right columns
                }
            }
        }

        // Builds, for a white pawn on n, the rows strictly above its row in its own and adjacent
        // columns. For example, n=12 gives rows 2..7 of columns 3, 4 and 5. A pawn on row 7 gets
        // 0, since the inner loop starts at 64.
        long pawnsInFrontOfInFirstColumn = 0;
        for (int n = 0; n < 64; n++)
        {
            pawnsInFrontOfInFirstColumn = 0;
            for (int i = (n/8 + 1)*8; i < 64; i+=8) // set only what's ahead of a white pawn
            {
                pawnsInFrontOfInFirstColumn = pawnsInFrontOfInFirstColumn | 1L << i;
            }

            if (n%8 == 0) // column is the left one?
            {
                PosBlackPawnsInFrontOfAWhitePawn[n] = pawnsInFrontOfInFirstColumn | pawnsInFrontOfInFirstColumn << 1; // bits on the own and the right column
            }
            else
            {
                if (n%8 == 7) // column is the right one?
                {
                    PosBlackPawnsInFrontOfAWhitePawn[n] = pawnsInFrontOfInFirstColumn << 6 | pawnsInFrontOfInFirstColumn << 7; // bits on the left and the own column
                }
                else // neither of left nor right column
                {
                    PosBlackPawnsInFrontOfAWhitePawn[n] = pawnsInFrontOfInFirstColumn << (n%8-1) | pawnsInFrontOfInFirstColumn << (n%8) | pawnsInFrontOfInFirstColumn << (n%8+1); // bits on the left, own and right columns
                }
            }
        }

        // Mirrors the loop above, using the rows strictly below n's row. Row 0 gives 0.
        for (int n = 0; n < 64; n++)
        {
            pawnsInFrontOfInFirstColumn = 0;
            for (int i = 0; i < (n/8)*8; i+=8) // set only what's ahead of a black pawn
            {
                pawnsInFrontOfInFirstColumn = pawnsInFrontOfInFirstColumn | 1L << i;
            }

            if (n%8 == 0) // column is the left one?
            {
                PosWhitePawnsInFrontOfABlackPawn[n] = pawnsInFrontOfInFirstColumn | pawnsInFrontOfInFirstColumn << 1; // bits on the own and the right column
            }
            else
            {
                if (n%8 == 7) // column is the right one?
                {
                    PosWhitePawnsInFrontOfABlackPawn[n] = pawnsInFrontOfInFirstColumn << 6 | pawnsInFrontOfInFirstColumn << 7; // bits on the left and the own column
                }
                else // neither of left nor right column
                {
                    PosWhitePawnsInFrontOfABlackPawn[n] = pawnsInFrontOfInFirstColumn << (n%8-1) | pawnsInFrontOfInFirstColumn << (n%8) | pawnsInFrontOfInFirstColumn << (n%8+1); // bits on the left, own and right columns
                }
            }
        }

        // 0..31
        first4Rows = 0;
        for (int i = 0; i < 32; i++)
        {
            first4Rows |= 1L << i;
        }
        // 32..63;
        last4Rows = 0;
        for (int i = 32; i < 64; i++)
        {
            last4Rows |= 1L << i;
        }

        for (int n = 0; n < 4; n++)
        {
            for (int m = 0; m < 16; m++)
            {
                // 1L << n*16+m shifts by n*16+m. So rows2[n] covers bits 16n..16n+15, which are
                // rows 2n and 2n+1.
                rows2[n] |= 1L << n*16+m;
            }
        }

        for (int n = 0; n < 8; n++)
        {
            for (int m = 0; m < 8; m++)
            {
                rows[n] |= 1L << n*8+m;
            }
        }
    }

    /**
     * Splits the board into 2, 4, 8, 16, 32 and 64 equal runs of consecutive bits. These are
     * halves, pairs of rows, rows, half rows, square pairs and single squares.
     */
    private void KingTropism()
    {
        long tV = 0;

        for (int n = 0; n < 32; n++)
        {
            tV |= (1L << n);
        }

        holeBoard2[0] = tV;
        tV <<= 32;
        holeBoard2[1] = tV;
        tV = 0;

        for (int n = 0; n < 16; n++)
        {
            tV |= 1L << n;
        }

        for (int n = 0; n < 4; n++)
        {
            holeBoard4[n] = tV;
            tV <<= 16;
        }
        tV = 0;
        for (int n = 0; n < 8; n++)
        {
            tV |= 1L << n;
        }

        for (int n = 0; n < 8; n++)
        {
            holeBoard8[n] = tV;
            tV <<= 8;
        }
        
        tV = 0;
        for (int n = 0; n < 4; n++)
        {
            tV |= 1L << n;
        }

        for (int n = 0; n < 16; n++)
        {
            holeBoard16[n] = tV;
            tV <<= 4;
        }

        // tV is not reset here. After the 16 shifts by 4 above, the 4-bit run has moved past bit
        // 63, so tV is already 0 and this loop builds 3 (bits 0 and 1). Changing those counts
        // would break this.
        for (int n = 0; n < 2; n++)
        {
            tV |= 1L << n;
        }

        for (int n = 0; n < 32; n++)
        {
            holeBoard32[n] = tV;
            tV <<= 2;
        }

        tV = 1;
        
        for (int n = 0; n < 64; n++)
        {
            holeBoard64[n] = tV;
            tV <<= 1;
        }
    }
}

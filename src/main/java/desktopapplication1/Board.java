package desktopapplication1;

import java.awt.Frame;

import javax.swing.JFrame;

public class Board {
    
    public boolean whosTurn; // true = white to move
    /**
     * A set bit means that castling is lost. Bits 0 and 1 are for white, bits 3 and 4 for black,
     * and the hash code reads bits 0 to 5.
     */
    public int castlingRights; // bit 0, 1 = white king side, queen side castling no longer possible. Bit 3, 4 = black king side, queen side
    
    public long allWhitePieces; // the union of all below white pieces
    public long allBlackPieces; // the union of all below black pieces
    public long allPieces; // the union of all pieces on the board
    
    public long whitePawns; // bit = 1 where a white pawn is placed
    public long whiteRooks; // bit = 1 where a white rook is placed
    public long whiteKnights; // bit = 1 where a white knight is placed
    public long whiteBishops; // bit = 1 where a white bishop is placed
    public long whiteQueen; // bit = 1 where a white queen is placed
    public long whiteKing; // bit = 1 where a white king is placed
    
    public long blackPawns; // bit = 1 where a black pawn is placed
    public long blackRooks; // bit = 1 where a black rook is placed
    public long blackKnights; // bit = 1 where a black knight is placed
    public long blackBishops; // bit = 1 where a black bishop is placed
    public long blackQueen; // bit = 1 where a black queen is placed
    public long blackKing; // bit = 1 where a black king is placed
    
    public int enPassantPawnPos; // The position where an en passant pawn capture is possible, -1 default
    
    public boolean isKingInCheck;
    public boolean pieceHasBeenTaken;
    
    public int pieces[]; // piece on each square: 0 = empty, 1 = pawn, 2 = rook, 3 = knight, 4 = bishop, 5 = queen, 6 = king (white)
    // 7-12 = the same pieces for black
    public int whiteKingPosition; // contains the position of the white king, synced with Board::whiteKing
    public int blackKingPosition; // contains the position of the black king, synced with Board::blackKing
    
    int moveNr; // number of half moves played; even = white to move
    
    // evaluation components
    public int OneSidedMobility;
    public int material;
    public int whiteKingTropism; // also look at Board::kingTropism
    public int blackKingTropism; // also look at Board::kingTropism
    public int pawnStructure; // for pawn structure eval
    public int kingTropism; // for king tropism eval
    public int val; // contains the current value of the eval
    public int[] pawnColumnsContribution;
    
    // HASH TABLE STUFF
    public long hashCheckSum; // A checksum of the board calculated from scratch
    // hashCheckSum is calculated by xoring the Zobrist keys of all pieces on their squares, the en passant square and the castling rights
    
    public int hashTableEntry; // The address (e.g. key) of the corresponding entry in the hash table
    // calculated like hashCheckSum, but with the int Zobrist keys
    
    public boolean drawResultClaimed;
    
    public Board()
    {
        InitBoard();
    }
    
    /**
     * new Board() runs InitBoard, so the pieces (64) and pawnColumnsContribution (8) arrays
     * already exist with the right lengths and are overwritten element by element. The copy shares
     * no array with this board.
     */
    public Board getACopy() {
        Board newB = new Board();
        newB.whosTurn = this.whosTurn;
        newB.whitePawns = this.whitePawns;
        newB.whiteRooks	= this.whiteRooks;
        newB.whiteKnights = this.whiteKnights;
        newB.whiteBishops = this.whiteBishops;
        newB.whiteQueen = this.whiteQueen;
        newB.whiteKing	= this.whiteKing;
        newB.blackPawns	= this.blackPawns;
        newB.blackRooks	= this.blackRooks;
        newB.blackKnights = this.blackKnights;
        newB.blackBishops = this.blackBishops;
        newB.blackQueen = this.blackQueen;
        newB.blackKing = this.blackKing;
        newB.allWhitePieces = this.allWhitePieces;
        newB.allBlackPieces = this.allBlackPieces;
        newB.allPieces = this.allPieces;
        newB.enPassantPawnPos = this.enPassantPawnPos;
        newB.isKingInCheck = this.isKingInCheck;
        newB.pieceHasBeenTaken = this.pieceHasBeenTaken;
        for (int i = 0; i < this.pieces.length; i++ ) {
            newB.pieces[i] = this.pieces[i];
        }
        newB.whosTurn = this.whosTurn;
        newB.whiteKingPosition = this.whiteKingPosition;
        newB.blackKingPosition = this.blackKingPosition;
        newB.castlingRights = this.castlingRights;
        newB.moveNr = this.moveNr;
        newB.material = this.material;
        newB.pawnStructure = this.pawnStructure;
        newB.kingTropism = this.kingTropism;
        newB.OneSidedMobility = this.OneSidedMobility;
        newB.val = this.val;
        for (int i = 0; i < this.pawnColumnsContribution.length ; i++  ) {
            newB.pawnColumnsContribution[i] = this.pawnColumnsContribution[i];
        }
        newB.hashCheckSum = this.hashCheckSum;
        newB.hashTableEntry = this.hashTableEntry;
        newB.drawResultClaimed = this.drawResultClaimed;
        return newB;
    }
    
    /**
     * Compares every field that getACopy copies, including the eval and hash values, so two boards
     * with the same position but a different moveNr or eval count as different.
     */
    public boolean IsEqualTo(Board inB){
        if (inB.enPassantPawnPos != this.enPassantPawnPos) return false;
        if (inB.isKingInCheck != this.isKingInCheck) return false;
        if (inB.pieceHasBeenTaken != this.pieceHasBeenTaken) return false;
        if (inB.whitePawns != this.whitePawns) return false;
        if (inB.whiteRooks	!= this.whiteRooks) return false;
        if (inB.whiteKnights != this.whiteKnights) return false;
        if (inB.whiteBishops != this.whiteBishops) return false;
        if (inB.whiteQueen != this.whiteQueen) return false;
        if (inB.whiteKing	!= this.whiteKing) return false;
        if (inB.blackPawns	!= this.blackPawns)	return false;
        if (inB.blackRooks	!= this.blackRooks)	return false;
        if (inB.blackKnights != this.blackKnights) return false;
        if (inB.blackBishops != this.blackBishops) return false;
        if (inB.blackQueen != this.blackQueen) return false;
        if (inB.blackKing != this.blackKing) return false;
        for (int i = 0; i < pieces.length; i++ ) {
            if (inB.pieces[i] != this.pieces[i]) return false;
        }
        if (inB.whosTurn != this.whosTurn) return false;
        if (inB.castlingRights != this.castlingRights) return false;
        if (inB.whiteKingPosition != this.whiteKingPosition) return false;
        if (inB.blackKingPosition != this.blackKingPosition) return false;
        if (inB.allWhitePieces != this.allWhitePieces) return false;
        if (inB.allBlackPieces != this.allBlackPieces) return false;
        if (inB.allPieces != this.allPieces) return false;
        if (inB.moveNr != this.moveNr) return false;
        if (inB.material != this.material) return false;

        if (inB.pawnStructure != this.pawnStructure) return false;
        if (inB.kingTropism != this.kingTropism) return false;
        if (inB.OneSidedMobility != this.OneSidedMobility) return false;
        if (inB.val != this.val) return false;
        for (int i = 0; i < pawnColumnsContribution.length ; i++  ) {
            if (inB.pawnColumnsContribution[i] != this.pawnColumnsContribution[i]) return false;
        }
        if (inB.hashCheckSum != this.hashCheckSum) return false;
        if (inB.hashTableEntry != this.hashTableEntry) return false;
        if (inB.drawResultClaimed != this.drawResultClaimed) return false;

        return true;
        
    }
    
    public void InitBoard()
    {
        whosTurn = true;
        castlingRights = 0;
        whitePawns = Long.parseLong("11111111", 2) << 8;
        blackPawns = Long.parseLong("11111111", 2) << 48;
        
        whiteRooks	= Long.parseLong("1", 2);
        whiteRooks |= Long.parseLong("1", 2) << 7;
        blackRooks = whiteRooks << 56;
        
        whiteKnights = Long.parseLong("1", 2) << 1;
        whiteKnights |= Long.parseLong("1", 2) << 6;
        blackKnights = whiteKnights << 56;
        
        whiteBishops = Long.parseLong("1", 2) << 2;
        whiteBishops |= Long.parseLong("1", 2) << 5;
        blackBishops = whiteBishops << 56;
        
        whiteQueen = Long.parseLong("1", 2) << 3;
        blackQueen = whiteQueen << 56;
        
        whiteKing	= Long.parseLong("1", 2) << 4;
        blackKing = whiteKing << 56;
        
        this.enPassantPawnPos = -1;
        isKingInCheck = false;
        pieceHasBeenTaken = false;

        pieces = new int[64];
        pieces[0] = 2; // rook
        pieces[1] = 3; // knight
        pieces[2] = 4; // bishop on c1
        pieces[3] = 5;
        pieces[4] = 6;
        pieces[5] = 4; // bishop on f1
        pieces[6] = 3;  // knights
        pieces[7] = 2;  // rook on h1
        for (int i = 8; i < 16; i++) { // white pawns, 1 = pawn
            pieces[i] = 1;
        }
        for (int i = 0; i < 8; i++) { // black pieces on the back row
            pieces[i+56] = pieces[i]+6;
        }
        for (int i = 8; i < 16; i++) { // black pawns
            pieces[i+40] = pieces[i]+6;
        }
		
        this.whiteKingPosition = 4;
        this.blackKingPosition = 60;
        
        whosTurn = true;
        this.moveNr = 0;
        this.material = 0;

        this.pawnStructure = 0;
        // This has to come after pieces and both king positions are set above, because it reads
        // them.
        this.kingTropism = CalculateKingTropismFromScratch();
        this.OneSidedMobility = 0;
        this.val = 0;

        pawnColumnsContribution = new int[8];
        for (int i = 0; i < pawnColumnsContribution.length ; i++ ) {
            pawnColumnsContribution[i] = 0;
        }
        
        allWhitePieces = whitePawns | whiteRooks | whiteKnights | whiteBishops | whiteQueen | whiteKing;
        allBlackPieces = blackPawns | blackRooks | blackKnights | blackBishops | blackQueen | blackKing;
        allPieces = allWhitePieces | allBlackPieces;
        
        // pieces, enPassantPawnPos and castlingRights must already hold their final values, and
        // Global.zobristTable must already be filled.
        hashCheckSum = CalculateHashCheckSumFromScratch();
        hashTableEntry = this.CalculateHashTableEntryFromScratch();
        drawResultClaimed = false;
        
    }// InitBoard
    
    /**
     * The check runs one way: every non-empty pieces[] entry needs its bit in the matching
     * bitboard, and every empty entry needs a clear bit in allPieces. The union bitboards, side to
     * move, king squares, castling bits and pawn sums are checked after that.
     */
    public boolean CheckBoardIntegrity()
	{
		// checks if elements in the pieces array are in sync with the bitboards, e.g. that a piece cannot be on pieces[x] not included in the proper bitboard such as for e.g. whiteRooks
		// returns true if everything is ok, false otherwise
        
		long bitMask = 1;
		
		for (int i = 0; i < pieces.length; i++)	{
			if (pieces[i] == 0)
				{if ((bitMask & allPieces) != 0)	{	
					new ShowBitBoard(new Frame(), allPieces);
					new ShowBitBoard(new Frame(), bitMask);
					return false;
				}// if
			}//if
			else if ((pieces[i] <= 0) || (pieces[i] >= 7))
				{

					if ((pieces[i] <= 6) || (pieces[i] >= 13)) return false;
					switch (pieces[i])
						{
						case 7: // black pawn
							if ((bitMask & blackPawns) == 0)	{return false;}
							break;
						case 8:
							if ((bitMask & blackRooks) == 0)	{return false;}
							break;
						case 9:
							if ((bitMask & blackKnights) == 0)	{return false;}
							break;
						case 10:
							if ((bitMask & blackBishops) == 0)	{return false;}
							break;
						case 11:
							if ((bitMask & blackQueen) == 0)	{return false;}
							break;
						case 12:
							if ((bitMask & blackKing) == 0)	{return false;}
							break;
						default:
							return false;
					}// switch
				}// if
				else
					{

						switch (pieces[i])
							{
							case 1: // white pawn
								if ((bitMask & whitePawns) == 0)	{return false;}
								break;
							case 2:
								if ((bitMask & whiteRooks) == 0)	
									{
										new ShowBitBoard(new Frame(), bitMask);
										new ShowBitBoard(new Frame(), whiteRooks);
										return false;}
								break;
							case 3:
								if ((bitMask & whiteKnights) == 0)	{return false;}
								break;
							case 4:
								if ((bitMask & whiteBishops) == 0)	{return false;}
								break;
							case 5:
								if ((bitMask & whiteQueen) == 0)	{return false;}
								break;
							case 6:
								if ((bitMask & whiteKing) == 0)	{return false;}
								break;
							default:	
								return false;
						}// switch
					}// else
			bitMask <<= 1;
		}// for
		// now check that the union bitboards match the piece bitboards
		if (allWhitePieces != (whitePawns | whiteRooks | whiteKnights | whiteBishops | whiteQueen | whiteKing)){
            return false;
        }
        
		if (allBlackPieces != (blackPawns | blackRooks | blackKnights | blackBishops | blackQueen | blackKing))	{
				new ShowBitBoard(new Frame(), allBlackPieces);
				new ShowBitBoard(new Frame(), (blackPawns | blackRooks | blackKnights | blackBishops | blackQueen | blackKing));
				return false;
		}// 
		
		if (allPieces != (allWhitePieces | allBlackPieces))	{
				new ShowBitBoard(new Frame(), allPieces);
				new ShowBitBoard(new Frame(), allWhitePieces);
				new ShowBitBoard(new Frame(), allBlackPieces);
				new ShowBitBoard(new Frame(), (allWhitePieces | allBlackPieces));
				return false;
		}// 
        
		// The parity of moveNr must agree with whosTurn: an even number means white to move.
		if (moveNr % 2 == 1 && whosTurn == true) {return false;}
		if (moveNr % 2 == 0 && whosTurn == false) {return false;}
		// A king position of -1 skips the square check. Otherwise the square must hold that king's
		// code.
		if (whiteKingPosition != -1 && pieces[whiteKingPosition] != 6) {return false;} // checks for correct placement of white king
		if (blackKingPosition != -1 && pieces[blackKingPosition] != 12) {return false;} // checks for correct placement of black king
        // castlingRights check:
		if (whiteKingPosition != 4 && (castlingRights & 3) != 3) {return false;} // if white king has moved, we cannot castle!
		if (blackKingPosition != 60 && (castlingRights & 0x18) != 24) {return false;} // if black king has moved, we cannot castle!
		if (pieces[7] != 2 && (castlingRights & 1) != 1) {return false;} // if h1 rook has moved, white cannot castle short
		if (pieces[0] != 2 && (castlingRights & 2) != 2) {return false;} // if a1 rook has moved, white cannot castle long
		if (pieces[63] != 8 && (castlingRights & 8) != 8) {return false;} // if h8 rook has moved, black cannot castle short
		if (pieces[56] != 8 && (castlingRights & 0x10) != 16) {return false;} // if a8 rook has moved, black cannot castle long
		// check pawn structure:
        
		int ps = 0; 
		for (int i = 0; i < 8; i++ ) { ps += pawnColumnsContribution[i];}
        if (ps != pawnStructure) {return false;}
        
		return true;
	}//	CheckBoardIntegrity
    
    
    public long CalculateHashCheckSumFromScratch() {
        long checkSum = 0;
        int pieceType;
        for (int i = 0; i < 64; i++ ) {
            pieceType = pieces[i];
            // Piece codes 1..12 index z[i][0..11]. Index 12 is kept for the en passant square
            // below.
            if (pieceType != 0) { // -1 because piece values 1-12 map to indices 0-11
                checkSum ^= Global.zobristTable.z[i][pieceType - 1];
            }
            if ((Global.testMode == true) && ((pieces[i] < 0) || (pieces[i] > 12))) {new MsgBox(new JFrame() , "CalculateHashNodeFromScratch" , "Error 1");}
        }
		// enPassantPawnPos:
		if (enPassantPawnPos != -1) {
			checkSum ^= Global.zobristTable.z[enPassantPawnPos][12];
		}// if
		// castling rights / right to castle
		int testInt = 1;
		// One key per castlingRights bit, for bits 0 to 5. A set bit means that castling is no
		// longer possible, and its key is xored in.
		for (int i = 0; i < 6; i++ ) {
			if ((castlingRights & testInt) != 0) {
				checkSum ^= Global.zobristTable.castlingAbilities[i];
			}// if
			testInt <<= 1;
		}// for
        return checkSum;
        
    }// CalculateHashCheckSumFromScratch
    
    /**
     * Built from the same parts as CalculateHashCheckSumFromScratch (pieces, en passant square,
     * castling bits), but with the int tables zI and castlingAInt.
     */
    public int CalculateHashTableEntryFromScratch()
	{	
		int hEntry = 0;
        int pieceType;
        for (int i = 0; i < 64; i++ ) {
            pieceType = pieces[i];
            if (pieceType != 0) { // -1 because piece values 1-12 map to indices 0-11
                hEntry ^= Global.zobristTable.zI[i][pieceType - 1];
            }
            if ((Global.testMode == true) && ((pieces[i] < 0) || (pieces[i] > 12))) {new MsgBox(new JFrame() , "CalculateHashNodeFromScratch" , "Error 1");}
		}
		// enPassantPawnPos:
		if (enPassantPawnPos != -1) {
			hEntry ^= Global.zobristTable.zI[enPassantPawnPos][12];
		}// if
		// castling rights / right to castle
		int testInt = 1;
		for (int i = 0; i < 6; i++ ) {
			if ((castlingRights & testInt) != 0) {
				hEntry ^= Global.zobristTable.castlingAInt[i];
			}// if
			testInt <<= 1;
		}// for
		return hEntry;
		
	}// CalculateHashTableEntryFromScratch
    
    public int CalculatePawnStructureFromScratch()
	{
		int structureVal = 0;
		// initialize some needed boards used in this routine
		PreCalculatedBoards preCalc = new PreCalculatedBoards();
		
		for (int i = 0; i < 8; i++ )	{ // for each column of pawns
			int columnContribution = 0;
			long tmpLW = preCalc.squareColumn[i] & whitePawns; // white pawn bitboard on a particular column
			long tmpLB = preCalc.squareColumn[i] & blackPawns; // black pawn bitboard on a particular column
			int wPawnsCCount = 0; // counter counting number of pawns
			int bPawnsCCount = 0;
			long mostAdvancedWhitePawn = 0;
			// Because & binds tighter than ^, this is tmpLB ^ (tmpLB & (tmpLB-1)), which isolates
			// the lowest set bit. Example: tmpLB = 0b1010 gives 0b1010 ^ 0b1000 = 0b0010. Black
			// pawns move toward lower squares, so the lowest bit is black's most advanced pawn on
			// this column.
			long mostAdvancedBlackPawn = tmpLB ^ (tmpLB -1) & tmpLB; // lowest set bit of tmpLB
			// Clearing the lowest bit each pass leaves the highest bit as the last non-zero value,
			// so mostAdvancedWhitePawn ends on white's top pawn. The same loop counts the pawns.
			while	(tmpLW != 0) { mostAdvancedWhitePawn = tmpLW; wPawnsCCount++; tmpLW = (tmpLW - 1) & tmpLW;}	
			while	(tmpLB != 0) { bPawnsCCount++; tmpLB = (tmpLB -1) & tmpLB;}	
			
			// Scores are from white's side: white faults subtract, black faults add. Example:
			// three white pawns on one column cost 2 * morePawnsOnSameColumnPunishment.
			if (wPawnsCCount > 1) columnContribution -= (wPawnsCCount - 1) * Global.morePawnsOnSameColumnPunishment;
			if (bPawnsCCount > 1) columnContribution += (bPawnsCCount - 1) * Global.morePawnsOnSameColumnPunishment;
            
			// check if pawns are isolated
			tmpLW = preCalc.squareNeighbourColumns[i] & whitePawns; // white pawn bitboard on the neighbour columns
			tmpLB = preCalc.squareNeighbourColumns[i] & blackPawns; // black pawn bitboard on the neighbour columns
			if (tmpLW == 0 )  columnContribution -= wPawnsCCount * Global.isolatedPawnPunishment; // all w pawns on this specific column are isolated
			if (tmpLB == 0 )  columnContribution += bPawnsCCount * Global.isolatedPawnPunishment; // all b pawns on this specific column are isolated
			
			// is a pawn a passed pawn? -> no enemy pawn in front of it
			for (int side = 0; side < 2; side++)	{ //w and b sides
				long pawnInQuestion;
				int MAWPSquare; // = [0-63] which square the most advanced [white/black] pawn is located on
				
				if (side == 0) pawnInQuestion = mostAdvancedWhitePawn;
				else pawnInQuestion = mostAdvancedBlackPawn;
                
				// we now need to locate where exactly on a specific column a pawn is placed
                
				if (pawnInQuestion == 0) continue; // e.g. no whitePawn is on this column
				// pawnInQuestion holds exactly one bit, so three mask tests (row halves, row
				// pairs, single row) find its row. MAWPSquare is then column + 8 * row.
				if ((pawnInQuestion & preCalc.first4Rows) != 0)	// e.g. p on rows0-3
					if ((pawnInQuestion & preCalc.rows2[0]) != 0)	// e.g. p on row 0-1
						if ((pawnInQuestion & preCalc.rows[0]) != 0)	// e.g. p on row 0
						{	MAWPSquare = i + 0*8;} // mostAdvancedPawn was on row0
						else MAWPSquare = i + 8; //mostAdvancedPawn was on row1
					else
						if ((pawnInQuestion & preCalc.rows[2]) != 0)	// e.g. p on row 2
						{	MAWPSquare = i + 16;} // mostAdvancedPawn was on row 2
						else MAWPSquare = i + 24; //mostAdvancedPawn was on row 3
				else
					if ((pawnInQuestion & preCalc.rows2[2]) != 0)	// e.g. p on row 4-5
						if ((pawnInQuestion & preCalc.rows[4]) != 0)	// e.g. p on row 4
						{	MAWPSquare = i + 4*8;} // mostAdvancedPawn was on row 4
						else MAWPSquare = i + 40; //mostAdvancedPawn was on row 5
					else
						if ((pawnInQuestion & preCalc.rows[6]) != 0)	// e.g. p on row 6
						{	MAWPSquare = i + 48;} // mostAdvancedPawn was on row 6
						else MAWPSquare = i + 56; //mostAdvancedPawn was on row 7
				
				// we now know where on the board mostAdvancedPawn is located. What about enemy pawns in front of our most advanced pawn?
				if (side == 0)	{
					// Only the most advanced pawn of each side on each column can earn the
					// passed-pawn reward, at most once per column.
					if ((preCalc.PosBlackPawnsInFrontOfAWhitePawn[MAWPSquare] & blackPawns) == 0x0000000000000000) columnContribution += Global.passedPawnReward;
				}//if
				else	{ //side == black
					if ((preCalc.PosWhitePawnsInFrontOfABlackPawn[MAWPSquare] & whitePawns) == 0x0000000000000000) columnContribution -= Global.passedPawnReward;
				}//else
			}//for
			structureVal += columnContribution;
			// The per-column part is stored so that CheckBoardIntegrity can require the eight
			// entries to sum to pawnStructure.
			pawnColumnsContribution[i] = columnContribution;
		} //for i =0 to 8 (number of columns)
	return structureVal;
	}
    
    /**
     * Sums, over rooks, knights, bishops and queens only, the piece value divided by ten times the
     * distance to the enemy king. Both colours add to the same total.
     */
    public int CalculateKingTropismFromScratch(){
        RoutinesLib rL = new RoutinesLib();
        int kingTropismLocal = 0;
        
        int distance10 = 0; int kingX = 0; int kingY = 0; int dX = 0; int dY = 0;
        for (int i = 0; i < 64; i++) {
            kingX = whiteKingPosition % 8;
            kingY = whiteKingPosition / 8;
            
            if ((pieces[i] >= 8) && (pieces[i] <= 11)) {// i.e. black pieces
                
                dX = (i % 8) - kingX;
                dY = (i / 8) - kingY;
                // This is the distance in tenths of a square, rounded. Example: dX = 1, dY = 1
                // gives 10 * 1.414 + 0.5 = 14.64, which becomes 14. The piece's own square is
                // never the king's, so the value is never zero.
                distance10 = (int)(10* Math.sqrt((dX * dX) + (dY * dY)) + 0.5);
                kingTropismLocal += (int) (rL.returnPieceValue(pieces[i]) * 10 / distance10 + 0.5 );
            }
            
            kingX = blackKingPosition % 8;
            kingY = blackKingPosition / 8;
            
            if ((pieces[i] >= 2) && (pieces[i] <= 5)) {// i.e. white pieces
                
                dX = (i % 8) - kingX;
                dY = (i / 8) - kingY;
                distance10 = (int)(10* Math.sqrt((dX * dX) + (dY * dY)) + 0.5);
                kingTropismLocal += (int) (rL.returnPieceValue(pieces[i]) * 10 / distance10 + 0.5 );
            }
        }// for
        return kingTropismLocal;
    }
}

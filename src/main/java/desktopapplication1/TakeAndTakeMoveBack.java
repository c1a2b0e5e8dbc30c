package desktopapplication1;

import javax.swing.JFrame;

/**
 * This class contains all the information regarding a move which is needed to perform a take back operation.
 */
public class TakeAndTakeMoveBack {

    // Old values which hold information regarding the move to be taken back
    // ---------------------------------------------------------------------
    int currentPieceNrToMove = 0;
    int currentPieceMoveTo = 0;
    /**
     * Type of the captured piece, 0 when nothing was captured; nonzero types index zobrist columns
     * as type - 1.
     */
    int takenPieceType = 0;
    /**
     * 0 when there is no promotion, otherwise the promoted piece type.
     */
    int pawnTransformedToType = 0;
    long moveOperator = 0;
    int doThisCastling = 0;    // Can be 1 short white, 2 long white, 4 short black, 8 long black
    boolean enPassantTaken = false;
    // Values from the eval to be handled here as well
    // -----------------------------------------------
    int material = 0;
    int pawnStructure;
    boolean pawnStructureChanged = false;
    int kingTropism;
    int OneSidedMobility;
    int val;
    /**
     * Hash values after the move, written by UpdateHashChecksumAndEntry.
     */
    long hashCheckSum;
    int hashTableEntry;
    PawnStructureNewValues pawnStrNewVAls;

    public TakeAndTakeMoveBack() {
        pawnStructure = 0;
        kingTropism = 0;
        OneSidedMobility = 0;
        val = 0;
        hashCheckSum = 0;
        hashTableEntry = 0;

        pawnStrNewVAls = new PawnStructureNewValues();
    }

    /**
     * Field by field comparison, including the nested pawn structure values; inM must not be null.
     * A field added to the class must be checked here and copied in getACopy.
     */
    public boolean isEqualTo(TakeAndTakeMoveBack inM) {
        // Compares all fields with another take back record
        if (inM.currentPieceNrToMove != this.currentPieceNrToMove) {
            return false;
        }

        if (inM.currentPieceMoveTo != this.currentPieceMoveTo) {
            return false;
        }

        if (inM.takenPieceType != this.takenPieceType) {
            return false;
        }

        if (inM.pawnTransformedToType != this.pawnTransformedToType) {
            return false;
        }

        if (inM.moveOperator != this.moveOperator) {
            return false;
        }

        if (inM.doThisCastling != this.doThisCastling) {
            return false;
        }

        if (inM.enPassantTaken != this.enPassantTaken) {
            return false;
        }

        if (inM.material != this.material) {
            return false;
        }

        if (inM.pawnStructureChanged != this.pawnStructureChanged) {
            return false;
        }

        if (inM.pawnStructure != this.pawnStructure) {
            return false;
        }

        if (inM.kingTropism != this.kingTropism) {
            return false;
        }

        if (inM.OneSidedMobility != this.OneSidedMobility) {
            return false;
        }

        if (inM.val != this.val) {
            return false;
        }

        if (inM.hashCheckSum != this.hashCheckSum) {
            return false;
        }

        if (inM.hashTableEntry != this.hashTableEntry) {
            return false;
        }

        if (!pawnStrNewVAls.IsEqualTo(inM.pawnStrNewVAls)) {
            return false;
        }

        // no difference in the two objects found
        return true;
    }

    /**
     * The nested pawn structure values go through GetACopy instead of sharing the reference.
     */
    public TakeAndTakeMoveBack getACopy() {
        TakeAndTakeMoveBack newM = new TakeAndTakeMoveBack();

        newM.currentPieceNrToMove = this.currentPieceNrToMove;
        newM.currentPieceMoveTo = this.currentPieceMoveTo;
        newM.takenPieceType = this.takenPieceType;
        newM.pawnTransformedToType = this.pawnTransformedToType;
        newM.moveOperator = this.moveOperator;
        newM.doThisCastling = this.doThisCastling;
        newM.enPassantTaken = this.enPassantTaken;
        newM.material = this.material;
        newM.pawnStructureChanged = this.pawnStructureChanged;
        newM.pawnStructure = this.pawnStructure;
        newM.kingTropism = this.kingTropism;
        newM.OneSidedMobility = this.OneSidedMobility;
        newM.val = this.val;
        newM.hashCheckSum = this.hashCheckSum;
        newM.hashTableEntry = this.hashTableEntry;

        newM.pawnStrNewVAls = pawnStrNewVAls.GetACopy();

        return newM;
    }

    /**
     * Computes the board's hash checksum and table entry as they will be after this move, and
     * stores them in this record. It reads pieces, enPassantPawnPos and castlingRights, so it must
     * run before the move is made on the board. Every key is applied with XOR, which undoes
     * itself: toggling a key twice leaves the value as it was.
     */
    public void UpdateHashChecksumAndEntry(Board moveOnThisBoard) {
        long checkSum = moveOnThisBoard.hashCheckSum;
        int hashTabEntr = moveOnThisBoard.hashTableEntry;

        // Used only when not castling. A type of 0 on the from-square would index column -1 below
        // and throw, so that square must hold a piece.
        int pieceType = moveOnThisBoard.pieces[currentPieceNrToMove];

        // Start by clearing a previous en passant square
        if (moveOnThisBoard.enPassantPawnPos != -1) {
            // The previous en passant marker (column 12) is removed first, so only the marker
            // added below, if any, remains. -1 means there is none.
            checkSum ^= Global.zobristTable.z[moveOnThisBoard.enPassantPawnPos][12];
            hashTabEntr ^= Global.zobristTable.zI[moveOnThisBoard.enPassantPawnPos][12];
        }

        // Check castling
        // --------------
        if (doThisCastling != 0) {

            // Squares are row * 8 + file with 0 = a1. White king 4 to 6 or 2, rook 7 to 5 or 0 to
            // 3; black king 60 to 62 or 58, rook 63 to 61 or 56 to 59. Columns are type - 1: 5
            // white king, 1 white rook, 11 black king, 7 black rook. An ability key is toggled
            // only when its castlingRights bit is clear on the board before the move.
            if (doThisCastling == 1) {
                // White short castling
                // Handle castling abilities
                //--------------------------
                if ((moveOnThisBoard.castlingRights & 0x01) == 0) {
                    // Castling white short has been taken
                    checkSum ^= Global.zobristTable.castlingAbilities[0];
                    hashTabEntr ^= Global.zobristTable.castlingAInt[0];
                }

                if ((moveOnThisBoard.castlingRights & 0x02) == 0) {
                    // Castling white long has been taken
                    checkSum ^= Global.zobristTable.castlingAbilities[1];
                    hashTabEntr ^= Global.zobristTable.castlingAInt[1];
                }

                // The side's castled key (index 2 for white, 5 for black) is toggled on every
                // castling, whatever castlingRights holds.
                checkSum ^= Global.zobristTable.castlingAbilities[2];
                hashTabEntr ^= Global.zobristTable.castlingAInt[2];

                // King moves
                checkSum ^= Global.zobristTable.z[4][5];     // e1
                checkSum ^= Global.zobristTable.z[6][5];     // King was moved to castled position
                hashTabEntr ^= Global.zobristTable.zI[4][5];     // e1
                hashTabEntr ^= Global.zobristTable.zI[6][5];     // King was moved to castled position

                // Rook moves
                checkSum ^= Global.zobristTable.z[7][1];     // h1
                checkSum ^= Global.zobristTable.z[5][1];     // Rook was moved to castled position
                hashTabEntr ^= Global.zobristTable.zI[7][1];     // h1
                hashTabEntr ^= Global.zobristTable.zI[5][1];     // Rook was moved to castled position

            } else if (doThisCastling == 2) {
                // White long castling
                // Handle castling abilities
                //--------------------------
                if ((moveOnThisBoard.castlingRights & 0x01) == 0) {
                    // Castling white short has been taken
                    checkSum ^= Global.zobristTable.castlingAbilities[0];
                    hashTabEntr ^= Global.zobristTable.castlingAInt[0];
                }

                if ((moveOnThisBoard.castlingRights & 0x02) == 0) {
                    // Castling white long has been taken
                    checkSum ^= Global.zobristTable.castlingAbilities[1];
                    hashTabEntr ^= Global.zobristTable.castlingAInt[1];
                }

                checkSum ^= Global.zobristTable.castlingAbilities[2];
                hashTabEntr ^= Global.zobristTable.castlingAInt[2];

                // King moves
                checkSum ^= Global.zobristTable.z[4][5];     // e1
                checkSum ^= Global.zobristTable.z[2][5];     // King was moved to castled position
                hashTabEntr ^= Global.zobristTable.zI[4][5];     // e1
                hashTabEntr ^= Global.zobristTable.zI[2][5];     // King was moved to castled position

                // Rook moves
                checkSum ^= Global.zobristTable.z[0][1];     // a1
                checkSum ^= Global.zobristTable.z[3][1];     // Rook was moved to castled position
                hashTabEntr ^= Global.zobristTable.zI[0][1];     // a1
                hashTabEntr ^= Global.zobristTable.zI[3][1];     // Rook was moved to castled position

            } else if (doThisCastling == 4) {
                // Make black short castling
                // Handle castling abilities
                //--------------------------
                if ((moveOnThisBoard.castlingRights & 0x08) == 0) {
                    // Castling black short has been taken
                    checkSum ^= Global.zobristTable.castlingAbilities[3];
                    hashTabEntr ^= Global.zobristTable.castlingAInt[3];
                }

                if ((moveOnThisBoard.castlingRights & 0x10) == 0) {
                    // Castling black long has been taken
                    checkSum ^= Global.zobristTable.castlingAbilities[4];
                    hashTabEntr ^= Global.zobristTable.castlingAInt[4];
                }

                checkSum ^= Global.zobristTable.castlingAbilities[5];
                hashTabEntr ^= Global.zobristTable.castlingAInt[5];

                // King moves
                checkSum ^= Global.zobristTable.z[60][11];     // e8
                checkSum ^= Global.zobristTable.z[62][11];     // King was moved to castled position
                hashTabEntr ^= Global.zobristTable.zI[60][11];     // e8
                hashTabEntr ^= Global.zobristTable.zI[62][11];     // King was moved to castled position

                // the rook
                checkSum ^= Global.zobristTable.z[63][7];
                checkSum ^= Global.zobristTable.z[61][7];
                hashTabEntr ^= Global.zobristTable.zI[63][7];
                hashTabEntr ^= Global.zobristTable.zI[61][7];

            } else if (doThisCastling == 8) {
                // Make black long castling
                // Handle castling abilities
                //--------------------------
                if ((moveOnThisBoard.castlingRights & 0x08) == 0) {
                    // Castling black short has been taken
                    checkSum ^= Global.zobristTable.castlingAbilities[3];
                    hashTabEntr ^= Global.zobristTable.castlingAInt[3];
                }

                if ((moveOnThisBoard.castlingRights & 0x10) == 0) {
                    // Castling black long has been taken
                    checkSum ^= Global.zobristTable.castlingAbilities[4];
                    hashTabEntr ^= Global.zobristTable.castlingAInt[4];
                }

                checkSum ^= Global.zobristTable.castlingAbilities[5];
                hashTabEntr ^= Global.zobristTable.castlingAInt[5];

                // King moves
                checkSum ^= Global.zobristTable.z[60][11];     // e8
                checkSum ^= Global.zobristTable.z[58][11];     // King was moved to castled position
                hashTabEntr ^= Global.zobristTable.zI[60][11];     // e8
                hashTabEntr ^= Global.zobristTable.zI[58][11];     // King was moved to castled position

                // the rook
                checkSum ^= Global.zobristTable.z[56][7];
                checkSum ^= Global.zobristTable.z[59][7];
                hashTabEntr ^= Global.zobristTable.zI[56][7];
                hashTabEntr ^= Global.zobristTable.zI[59][7];
            }
        } else {
            // A piece was moved from currentPieceNrToMove to currentPieceMoveTo
            // -----------------------------
            checkSum ^= Global.zobristTable.z[currentPieceNrToMove][pieceType - 1];
            // Takes the piece key off the from-square and puts it on the target. Both use the
            // mover's original type, which the promotion cases below rely on.
            checkSum ^= Global.zobristTable.z[currentPieceMoveTo][pieceType - 1];

            hashTabEntr ^= Global.zobristTable.zI[currentPieceNrToMove][pieceType - 1];
            hashTabEntr ^= Global.zobristTable.zI[currentPieceMoveTo][pieceType - 1];

            // Handle switch on what happends to the piece
            // -------------------------------------------
            switch (pieceType) {
                // A double step is recognised by rows 1 to 3, and the target square itself carries
                // the en passant marker. For example, 12 to 28 toggles z[28][12].
                case 1:
                    // White pawn
                    if ((currentPieceNrToMove / 8 == 1) && (currentPieceMoveTo / 8 == 3)) {
                        // White pawn is moved two steps: mark the en passant square
                        checkSum ^= Global.zobristTable.z[currentPieceMoveTo][12];
                        hashTabEntr ^= Global.zobristTable.zI[currentPieceMoveTo][12];

                    } else if (pawnTransformedToType != 0) {
                        // Pawn is promoted and new piece have the same coordinate
                        checkSum ^= Global.zobristTable.z[currentPieceMoveTo][pawnTransformedToType - 1];
                        // Toggling the pawn key on the target a second time removes the one added
                        // above, so only the promoted piece remains there.
                        checkSum ^= Global.zobristTable.z[currentPieceMoveTo][pieceType - 1];

                        hashTabEntr ^= Global.zobristTable.zI[currentPieceMoveTo][pawnTransformedToType - 1];
                        hashTabEntr ^= Global.zobristTable.zI[currentPieceMoveTo][pieceType - 1];
                    }
                    break;
                // A rook leaving its corner (0 = a1, 7 = h1) toggles that side's ability key when
                // the matching castlingRights bit is clear. Any other start square leaves castling
                // keys alone.
                case 2:
                    // White rook
                    if (currentPieceNrToMove == 0) {
                        if ((moveOnThisBoard.castlingRights & 0x02) == 0) {
                            // White long out
                            checkSum ^= Global.zobristTable.castlingAbilities[1];
                            hashTabEntr ^= Global.zobristTable.castlingAInt[1];
                        }
                    } else if (currentPieceNrToMove == 7) {
                        if ((moveOnThisBoard.castlingRights & 0x01) == 0) {
                            // White short out
                            checkSum ^= Global.zobristTable.castlingAbilities[0];
                            hashTabEntr ^= Global.zobristTable.castlingAInt[0];
                        }
                    }
                    break;
                // Any king move toggles both white ability keys whose bits are clear, whatever
                // squares it moves between.
                case 6:
                    // White king
                    // White castling disabled
                    if ((moveOnThisBoard.castlingRights & 0x01) == 0) {
                        // White short out
                        checkSum ^= Global.zobristTable.castlingAbilities[0];
                        hashTabEntr ^= Global.zobristTable.castlingAInt[0];
                    }
                    if ((moveOnThisBoard.castlingRights & 0x02) == 0) {
                        // White long out
                        checkSum ^= Global.zobristTable.castlingAbilities[1];
                        hashTabEntr ^= Global.zobristTable.castlingAInt[1];

                    }
                    break;

                // Rows 6 to 4 mark a black double step.
                case 7:
                    // Black pawn
                    if ((currentPieceNrToMove / 8 == 6) && (currentPieceMoveTo / 8 == 4)) {
                        // Black pawn is moved two steps: mark the en passant square
                        checkSum ^= Global.zobristTable.z[currentPieceMoveTo][12];
                        hashTabEntr ^= Global.zobristTable.zI[currentPieceMoveTo][12];
                    }
                    if (pawnTransformedToType != 0) {
                        // Pawn is promoted and new piece have the same coordinate
                        checkSum ^= Global.zobristTable.z[currentPieceMoveTo][pawnTransformedToType - 1];
                        checkSum ^= Global.zobristTable.z[currentPieceMoveTo][pieceType - 1];

                        hashTabEntr ^= Global.zobristTable.zI[currentPieceMoveTo][pawnTransformedToType - 1];
                        hashTabEntr ^= Global.zobristTable.zI[currentPieceMoveTo][pieceType - 1];
                    }
                    break;
                // Same rule as the white rook, with corner 56 (a8) paired with bit 0x10 and corner
                // 63 (h8) with 0x08.
                case 8:
                    // Black rook
                    if (currentPieceNrToMove == 56) {
                        if ((moveOnThisBoard.castlingRights & 0x10) == 0) {
                            // Black long out
                            checkSum ^= Global.zobristTable.castlingAbilities[4];
                            hashTabEntr ^= Global.zobristTable.castlingAInt[4];
                        }
                    } else if (currentPieceNrToMove == 63) {
                        if ((moveOnThisBoard.castlingRights & 0x08) == 0) {
                            // Black short out
                            checkSum ^= Global.zobristTable.castlingAbilities[3];
                            hashTabEntr ^= Global.zobristTable.castlingAInt[3];
                        }
                    }
                    break;
                // Both black ability keys, as for the white king.
                case 12:
                    // Black king
                    if ((moveOnThisBoard.castlingRights & 0x08) == 0) {
                        // Black short out
                        checkSum ^= Global.zobristTable.castlingAbilities[3];
                        hashTabEntr ^= Global.zobristTable.castlingAInt[3];
                    }
                    if ((moveOnThisBoard.castlingRights & 0x10) == 0) {
                        // Black long out
                        checkSum ^= Global.zobristTable.castlingAbilities[4];
                        hashTabEntr ^= Global.zobristTable.castlingAInt[4];
                    }
                    break;
                // Other types only move their own key.
                default:
                    break;
            }// End of switch for handling where the piece was moved

            // Handle potental taken piece
            // -----------------------------
            if (takenPieceType != 0) {
                // A target on row 5 means white took, and the pawn sits one row lower: target 43
                // removes the pawn key at 35. Otherwise the pawn is at target + 8.
                if (enPassantTaken) {
                    // En passant pawn was taken. It is found one row behind the target square
                    if ((currentPieceMoveTo / 8) == 5) {
                        // A black pawn was taken by white
                        checkSum ^= Global.zobristTable.z[currentPieceMoveTo - 8][takenPieceType - 1];
                        hashTabEntr ^= Global.zobristTable.zI[currentPieceMoveTo - 8][takenPieceType - 1];
                    } else {
                        checkSum ^= Global.zobristTable.z[currentPieceMoveTo + 8][takenPieceType - 1];
                        hashTabEntr ^= Global.zobristTable.zI[currentPieceMoveTo + 8][takenPieceType - 1];
                    }

                    // Consistency checks run only in test mode. They report through a message box
                    // and leave the computed values as they are.
                    if (Global.testMode) {
                        if (!((currentPieceMoveTo / 8 == 5) || (currentPieceMoveTo / 8 == 2))) {
                            new MsgBox(new JFrame(), "UpdateHashChecksumAndEntry", "Error 1");
                        }

                        if ((currentPieceMoveTo / 8 != 5) && (takenPieceType != 1)) {
                            new MsgBox(new JFrame(), "UpdateHashChecksumAndEntry", "Error 2");
                        }

                        if ((currentPieceMoveTo / 8 != 2) && (takenPieceType != 7)) {
                            new MsgBox(new JFrame(), "UpdateHashChecksumAndEntry", "Error 3");
                        }
                    }

                } else {
                    // Regular taken piece

                    checkSum ^= Global.zobristTable.z[currentPieceMoveTo][takenPieceType - 1];
                    hashTabEntr ^= Global.zobristTable.zI[currentPieceMoveTo][takenPieceType - 1];

                    // Capturing a rook on a corner also toggles the owner's ability key, with the
                    // same pairs as rook moves: 0 with 0x02, 7 with 0x01, 56 with 0x10, 63 with
                    // 0x08.
                    if (takenPieceType == 2) {
                        // White rook taken
                        if (currentPieceMoveTo == 0) {
                            if ((moveOnThisBoard.castlingRights & 0x02) == 0) {
                                // White long out
                                checkSum ^= Global.zobristTable.castlingAbilities[1];
                                hashTabEntr ^= Global.zobristTable.castlingAInt[1];
                            }
                        } else if (currentPieceMoveTo == 7) {
                            if ((moveOnThisBoard.castlingRights & 0x01) == 0) {
                                // White short out
                                checkSum ^= Global.zobristTable.castlingAbilities[0];
                                hashTabEntr ^= Global.zobristTable.castlingAInt[0];
                            }
                        }

                    } else if (takenPieceType == 8) {
                        // Black rook taken
                        if (currentPieceMoveTo == 56) {
                            if ((moveOnThisBoard.castlingRights & 0x10) == 0) {
                                // Black long out
                                checkSum ^= Global.zobristTable.castlingAbilities[4];
                                hashTabEntr ^= Global.zobristTable.castlingAInt[4];
                            }
                        } else if (currentPieceMoveTo == 63) {
                            if ((moveOnThisBoard.castlingRights & 0x08) == 0) {
                                // Black short out
                                checkSum ^= Global.zobristTable.castlingAbilities[3];
                                hashTabEntr ^= Global.zobristTable.castlingAInt[3];
                            }
                        }
                    }
                }
            }
        }

        // Only this record is written; the board's own hashCheckSum and hashTableEntry are left
        // unchanged.
        hashCheckSum = checkSum;
        hashTableEntry = hashTabEntr;
    }
}

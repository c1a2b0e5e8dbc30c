/*
 * Holds one set of saved game values (en passant square, castlings, check flag, material,
 * evaluation terms, check sum and hash table entry) plus its own PawnStructureNewValues.
 */
package desktopapplication1;

public class Restorer {

    int restoreEnPassantPawnPos;
    int restoreCastlings;
    boolean restoreCheck;
    int restoreMaterial;

    int restoreOneSidedMobility;
    int restoreVal;
    int restorePawnStructure;
    int restoreKingTropism;
    boolean restoreHasPieceBeenTaken;
    long restoreCheckSum;

    int restoreHashTableEntry;
    
    PawnStructureNewValues pawnStrNewVAls;

    public Restorer()
    {
        super();
        // -1 lies outside the square range 0..63, so by default no en passant square is named;
        // every other field starts at zero or false.
        restoreEnPassantPawnPos = -1;
        restoreCastlings = 0;
        restoreCheck = false;
        restoreMaterial = 0;
        restoreOneSidedMobility = 0;
        restoreVal = 0;
        restorePawnStructure = 0;
        restoreKingTropism = 0;
        restoreHasPieceBeenTaken = false;
        restoreCheckSum = 0;
        restoreHashTableEntry = 0;
        pawnStrNewVAls = new PawnStructureNewValues();
    }
}

package desktopapplication1;

/*
 * Hash checksum, pawn and material data of one played position
 */
public class GameMovesHashMaterial {

     long hashCheckSum=0L;
     /**
      * White and black pawns combined with XOR, as InitializeGMHMArL fills it in.
      */
     long pawnsXORed=0L;
     int castlingRights=0;
     int material=0;

}

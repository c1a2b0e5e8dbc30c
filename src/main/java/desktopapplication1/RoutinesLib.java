/*
 * Maps a piece code to its material value: white pawn, rook, knight, bishop and queen are codes 1
 * to 5, and black ones are 7 to 11 with negated values.
 */
package desktopapplication1;

import javax.swing.JFrame;

// general routines

public class RoutinesLib {
    
    private int whitePawnValue = 100;
    private int whiteRookValue = 500;
    private int whiteKnightValue = 300;
    private int whiteBishopValue = 300;
    private int whiteQueenValue = 900;
    /**
     * Black values are the white ones negated, so a plain sum over all pieces gives white's lead;
     * e.g. white queen plus black rook = 900 - 500 = 400.
     */
    private int blackPawnValue = -100;
    private int blackRookValue = -500;
    private int blackKnightValue = -300;
    private int blackBishopValue = -300;
    private int blackQueenValue = -900;
    
    
    public int returnPieceValue(int piece)
    {
        int rV = 0;

        switch (piece)
        {
            case 0: case 6: case 12: break; // free = 0

            case 1: rV = whitePawnValue; break; // white
            case 2: rV = whiteRookValue; break;
            case 3: rV = whiteKnightValue; break;
            case 4: rV = whiteBishopValue; break;
            case 5: rV = whiteQueenValue; break;

            case 7: rV = blackPawnValue; break; // black
            case 8: rV = blackRookValue; break;
            case 9: rV = blackKnightValue; break;
            case 10: rV = blackBishopValue; break;
            case 11: rV = blackQueenValue; break;
            // An unknown code shows an error box and still returns 0.
            default: new MsgBox(new JFrame(), "returnPieceValue", "Error 1");
        }

        return rV;
    }


}

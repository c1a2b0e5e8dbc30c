package desktopapplication1;

import java.util.Random;

/**
 * Class containing an extra Zobrist table
 */
public class ZobristMPExtras {

    private Random rnd;
    long[][] z = new long[64][13];
    long[] castlingAbilities = new long[6];
    int[][] zI = new int[64][13];
    int[] castlingAInt = new int[6];

    /**
     * hashTableSize must be positive, or nextInt throws. Every zI and castlingAInt value lies in 0
     * to hashTableSize - 1.
     */
    public ZobristMPExtras(int hashTableSize) {
        Initialize(hashTableSize);
    }

    private void Initialize(int hashTableSize) {
        // The fixed seed 3 gives every instance the same keys, as long as the draw order below
        // stays unchanged.
        rnd = new Random(3);

        // Discard the first draws
        for (int i = 0; i < 100; i++) {
            // The value written here is overwritten by the loop below.
            z[0][0] = rnd.nextLong();
        }

        // Then initiate the numbers used to hash
        // --------------------------------------
        for (int i = 0; i < 64; i++) {
            // Loop over i-th square
            for (int j = 0; j < 13; j++) {
                // Loop over j-th piece including en passant as piece.
                z[i][j] = rnd.nextLong();
            }
        }

        // Fill castling abilities
        for (int i = 0; i < 6; i++) {
            castlingAbilities[i] = rnd.nextLong();
        }

        for (int i = 0; i < 100; i++) {
            zI[0][0] = rnd.nextInt();
        }

        // Initiate the zI-table
        for (int i = 0; i < 64; i++) {
            // Loop over i-th square
            for (int j = 0; j < 13; j++) {
                // Loop over j-th piece including en passant as piece.
                zI[i][j] = rnd.nextInt(hashTableSize);
            }
        }

        // Fill castling abilities
        for (int i = 0; i < 6; i++) {
            castlingAInt[i] = rnd.nextInt(hashTableSize);
        }
    }
}

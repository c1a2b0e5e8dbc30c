/*
 * Keeps a thread busy with 100 million outer passes of 64 fixed shift steps each, then shows a
 * message box once the loop ends.
 */
package desktopapplication1;

import javax.swing.JFrame;

/**
 * Class managing test of threads
 */
public class TestThread extends Thread {

    @Override // Runs the thread
    public void run() {
        for (long i = 0; i < 100000000; i++) {
            for (int j = 0; j < 64; j++) {
                long value = 332;
                value = value >> 2;
                long result = value;
            }
        }
        new MsgBox(new JFrame(), "Thread", "message");
    }
}

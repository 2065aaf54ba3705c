/*
 * Host stand-in for the display the vendor SDK talks to (to be written: see the README).
 */
package host;

import java.io.PrintStream;

public class Display {
    /** Runs a `device ...` or `sdk ...` script line, printing what came back. */
    public void line(String line, PrintStream out) throws Exception {
        out.println("unknown line: " + line);
    }
}

import de.velsarex.pes.swtpp.lib.ChessLib;

/**
 * Prints whether the given side is in check and in checkmate.
 * Usage: java -cp target/classes example/ChessLibExample.java "<placement FEN>" white|black
 */
public class ChessLibExample {
    public static void main(String[] args) {
        String fen = args[0];
        boolean white = args[1].equals("white");
        System.out.println("check: " + ChessLib.checkCheck(fen, white));
        System.out.println("checkmate: " + ChessLib.checkCheckMate(fen, white));
    }
}

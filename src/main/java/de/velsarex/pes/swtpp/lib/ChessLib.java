/*
 * Static entry points that build a fresh Board from a FEN string and report whether the given side
 * is checkmated or whether its king is attacked by the other side.
 */
package de.velsarex.pes.swtpp.lib;

public class ChessLib {

    private ChessLib() {
    }

    public static boolean checkCheckMate(String fen, boolean white) {
        Board board = new Board();
        board.loadFen(fen);
        return board.isCheckmate(white);
    }

    public static boolean checkCheck(String fen, boolean white) {
        Board board = new Board();
        board.loadFen(fen);
        return board.isSquareAttacked(board.getKingCol(white), board.getKingRow(white), !white);
    }
}

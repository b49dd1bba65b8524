/*
 * Base type for chess pieces: each subclass holds its colour and implements canMove, the
 * movement-pattern test that Board uses for legality and attack checks. isPathClear serves the
 * sliding pieces.
 */
package de.velsarex.pes.swtpp.lib;

public abstract class Piece {
    private boolean white = true;

    protected Piece(boolean white) {
        this.white = white;
    }

    protected boolean getWhite() {
        return white;
    }

    protected void setWhite(boolean white) {
        this.white = white;
    }

    protected abstract boolean canMove(Board b, int fromCol, int fromRow, int toCol, int toRow);

    /**
     * Steps one square at a time from start toward end and checks only the squares strictly
     * between them. For example, (1,1) to (4,4) checks (2,2) and (3,3), while adjacent squares
     * check nothing. Callers pass only straight or diagonal lines, because the loop stops only
     * when the next step lands on the end square.
     */
    protected boolean isPathClear(Board b, int fromCol, int fromRow, int toCol, int toRow) {
        int dx = 0;
        int dy = 0;
        if (toCol - fromCol > 0)
            dx = 1;
        if (toCol - fromCol < 0)
            dx = -1;
        if (toRow - fromRow > 0)
            dy = 1;
        if (toRow - fromRow < 0)
            dy = -1;

        while (!(fromCol + dx == toCol && fromRow + dy == toRow)) {
            fromCol += dx;
            fromRow += dy;
            if (b.getPiece(fromCol, fromRow) != null) {
                return false;
            }
        }
        return true;
    }
}

/*
 * Knight movement rule: an L-shaped jump of two squares one way and one the other, with no path
 * check, so pieces in between never block it. Example: column 2 row 1 to column 3 row 3 gives dx
 * 1, dy 2.
 */
package de.velsarex.pes.swtpp.lib;

public class Knight extends Piece {
    protected Knight(boolean white) {
        super(white);
    }

    @Override
    protected boolean canMove(Board b, int fromCol, int fromRow, int toCol, int toRow) {
        int dx = toCol - fromCol;
        int dy = toRow - fromRow;
        if (dx < 0)
            dx = -dx;
        if (dy < 0)
            dy = -dy;
        if ((dx == 2 && dy == 1) || (dx == 1 && dy == 2))
            return true;
        return false;
    }
}

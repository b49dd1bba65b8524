/*
 * Queen movement rule: a move straight along a row or column, or along a diagonal with equal
 * distances, is allowed only when every square between the ends is empty.
 */
package de.velsarex.pes.swtpp.lib;

public class Queen extends Piece {
    protected Queen(boolean white) {
        super(white);
    }

    @Override
    protected boolean canMove(Board b, int fromCol, int fromRow, int toCol, int toRow) {
        int dx = (toCol > fromCol ? (toCol - fromCol) : (fromCol - toCol));
        int dy = (toRow > fromRow ? (toRow - fromRow) : (fromRow - toRow));
        if ((dx == 0 || dy == 0) || (dx == dy)) {
            return isPathClear(b, fromCol, fromRow, toCol, toRow);
        }
        return false;
    }
}

/*
 * Bishop movement rule: a move is allowed only along a diagonal, where the column and row
 * distances are equal, and only when every square between the ends is empty.
 */
package de.velsarex.pes.swtpp.lib;

public class Bishop extends Piece {
    protected Bishop(boolean white) {
        super(white);
    }

    @Override
    protected boolean canMove(Board board, int fromCol, int fromRow, int toCol, int toRow) {
        int dx = (toCol > fromCol ? (toCol - fromCol) : (fromCol - toCol));
        int dy = (toRow > fromRow ? (toRow - fromRow) : (fromRow - toRow));
        if(dx != dy)
            return false;
        return isPathClear(board, fromCol, fromRow, toCol, toRow);
    }
}

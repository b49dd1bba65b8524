/*
 * King movement rule: any move of at most one square along each axis. A move of zero distance also
 * passes here, but isLegalMove rejects it.
 */
package de.velsarex.pes.swtpp.lib;

public class King extends Piece {
    protected King(boolean white) {
        super(white);
    }

    @Override
    protected boolean canMove(Board b, int fromCol, int fromRow, int toCol, int toRow) {
        int dx = (toCol > fromCol ? (toCol - fromCol) : (fromCol - toCol));
        int dy = (toRow > fromRow ? (toRow - fromRow) : (fromRow - toRow));
        if (dx < 2 && dy < 2) {
            return true;
        }
        return false;
    }
}

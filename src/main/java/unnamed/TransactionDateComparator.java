/*
 * A Comparator that swaps its arguments into Long.compare, so later dates sort first: for dates
 * 100 and 200 it returns 1, and 200 leads.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders wallet transactions newest first, by transaction_date.
 */
public class TransactionDateComparator implements Comparator<WalletTransaction> {

    @Override
    public int compare(WalletTransaction first, WalletTransaction second) {
        return Long.compare(second.getTransaction_date(), first.getTransaction_date());
    }
}

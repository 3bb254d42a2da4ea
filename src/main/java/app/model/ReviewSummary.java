/*
 * Totals for one reviewed customer, held as text, plus its ReviewDetail list.
 */
package app.model;

import java.util.List;

public class ReviewSummary {
    public String avgScore;
    public String reviewTotal;
    public String beReviewCustomerId;
    public List<ReviewDetail> reviewVOList;
}

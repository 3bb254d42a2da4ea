/*
 * One reviewer's entry: id, average score as text, content list, name and photo.
 */
package app.model;

import java.util.List;

public class ReviewDetail {
    public String reviewCustomerId;
    public String avgScore;
    public List<ReviewContent> contentVOList;
    public String nickName;
    public String photo;
}

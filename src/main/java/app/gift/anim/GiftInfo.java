/*
 * Holds one gift event to animate: the sender's avatar and nickname, the gift's name and image,
 * and how many were sent, which sets the number of counter pulses.
 */
package app.gift.anim;

/**
 * 礼物动画信息，按 giftImageUrl 判断相等
 */
public class GiftInfo {
    public String avatarUrl;
    public String nickName;
    public String giftName;
    public String giftImageUrl;
    public int count;

    public GiftInfo(int count) {
        this.count = count;
    }

    /**
     * Equality uses giftImageUrl alone; other fields, including count, are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || GiftInfo.class != o.getClass()) {
            return false;
        }
        GiftInfo another = (GiftInfo) o;
        return (this.giftImageUrl != null ? this.giftImageUrl.equals(another.giftImageUrl) : another.giftImageUrl == null);
    }

    @Override
    public int hashCode() {
        // Hashes giftImageUrl alone, matching equals, so gifts with the same image but different
        // senders or counts count as equal keys; a null url hashes to 0.
        int hash = 0;
        hash += (giftImageUrl != null ? giftImageUrl.hashCode() : 0);
        return hash;
    }
}

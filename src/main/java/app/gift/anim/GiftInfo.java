package app.gift.anim;

/**
 * 礼物动画信息，按 key 判断相等
 */
public class GiftInfo {
    public String name;
    public String imageUrl;
    public String animationUrl;
    public String key;
    public int count;

    public GiftInfo(int count) {
        this.count = count;
    }

    /**
     * Equality uses key alone; other fields, including count, are ignored.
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
        return (this.key != null ? this.key.equals(another.key) : another.key == null);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (key != null ? key.hashCode() : 0);
        return hash;
    }
}

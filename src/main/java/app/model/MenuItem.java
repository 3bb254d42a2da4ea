/*
 * Describes one menu entry by a type code, a label, an image resource and a badge count, and
 * defines the type codes as constants. Equality uses itemType alone, so two entries with the same
 * type but different names or counts are equal.
 */
package app.model;

public class MenuItem {

    /**
     * The codes are grouped by prefix but numbered across groups, and each value from 0 to 24 is
     * used exactly once; a new type needs an unused number or equals will merge it with an
     * existing one.
     */
    public static final int TYPE_TG_ZP = 22;
    public static final int TYPE_TG_COM = 18;
    public static final int TYPE_TG_REWARD = 19;
    public static final int TYPE_TG_SHARE = 0;
    public static final int TYPE_TG_INV_MALE = 21;
    public static final int TYPE_TG_MATCH_CARD = 24;

    public static final int TYPE_TG_WHATSAPP = 1;
    public static final int TYPE_CLASS_NEW_GUIDE = 11;
    public static final int TYPE_CLASS_FAQ = 10;
    public static final int TYPE_CLASS_TELEGRAM = 14;
    public static final int TYPE_CLASS_WHATSAPP = 13;
    public static final int TYPE_CLASS_FEEDBACK = 12;
    public static final int TYPE_CLASS_SET = 16;
    public static final int TYPE_CLASS_DOWNAPK = 15;

    public static final int TYPE_BB_HOME = 3;
    public static final int TYPE_BB_VISITOR = 4;
    public static final int TYPE_BB_LOVE = 7;
    public static final int TYPE_BB_VISIT_HISTORY = 9;
    public static final int TYPE_BB_GROUP_IM = 2;
    public static final int TYPE_BB_GUARD = 6;
    public static final int TYPE_BB_DYMIC = 5;
    public static final int TYPE_TG_AGENCY_POLICY = 17;
    public static final int TYPE_BB_BEAUTY = 8;
    public static final int TYPE_BB_TEAM = 20;
    public static final int TYPE_BB_PRIZE = 23;


    /**
     * Private and only read through a getter, so the type set at construction stays fixed, which
     * equals depends on.
     */
    private int itemType;
    public String itemName;
    public int imageRes;
    public int showNum;

    public MenuItem(int itemType, String itemName, int imageRes) {
        this.itemType = itemType;
        this.itemName = itemName;
        this.imageRes = imageRes;
    }

    /**
     * The badge count is not part of equals, so an item with an updated count still matches its
     * earlier self, for example in list lookups.
     */
    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class comparison rather than instanceof, so a subclass instance never
        // equals a plain MenuItem.
        if (obj == null || MenuItem.class != obj.getClass()) {
            return false;
        }
        MenuItem menuItem = (MenuItem) obj;
        return itemType == menuItem.itemType;
    }

    public int getItemType() {
        return itemType;
    }

}

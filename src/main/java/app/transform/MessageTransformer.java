/*
 * Maps objects by a conversion type fixed at construction, exposing nine shared instances for
 * types 0 to 8 and serving as both an e_2.a_2 and a Transformer. transform casts its argument to
 * the type each case needs and passes it to a static SDK method, or for type 3 turns a Long into
 * text; types 7, 8 and any other value return String.valueOf(obj).
 */
package app.transform;

import com.netease.nimlib.e.d.i.m_2;
import com.netease.nimlib.e.f.g_2;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.a.c_2;
import com.netease.nimlib.session.ac_2;
import com.netease.nimlib.session.q_2;
import com.netease.nimlib.x.e_2;

import app.function.Transformer;

/**
 * 常用的一些类型转化
 */

public final class MessageTransformer implements e_2.a_2, Transformer {

    public static final MessageTransformer IM_MESSAGE;

    public static final MessageTransformer MSG_TYPE;

    public static final MessageTransformer RECENT_CONTACT;

    public static final MessageTransformer LONG_TO_STRING;

    public static final MessageTransformer IMMESSAGE_IMPL;

    public static final MessageTransformer IM_MESSAGE_ENTRY;

    public static final MessageTransformer MESSAGE_CONTENT;

    public static final MessageTransformer IM_MESSAGE_ACTION;

    public static final MessageTransformer IM_MESSAGE_TRANSFORM;

    public final int type;

    static {
        IM_MESSAGE = new MessageTransformer(0);
        MSG_TYPE = new MessageTransformer(1);
        RECENT_CONTACT = new MessageTransformer(2);
        LONG_TO_STRING = new MessageTransformer(3);
        IMMESSAGE_IMPL = new MessageTransformer(4);
        IM_MESSAGE_ENTRY = new MessageTransformer(5);
        MESSAGE_CONTENT = new MessageTransformer(6);
        IM_MESSAGE_ACTION = new MessageTransformer(7);
        IM_MESSAGE_TRANSFORM = new MessageTransformer(8);
    }

    public MessageTransformer(int type) {
        this.type = type;
    }

    @Override
    public Object transform(Object obj) {
        // A wrong argument type throws ClassCastException from the cast; cases 0 to 6 return
        // directly and never reach the final String.valueOf.
        switch (type) {

            case 0:
                return com.netease.nimlib.e.c.j.e_2.j((IMMessageImpl) obj);

            case 1:
                return m_2.d((MsgTypeEnum) obj);

            case 2:
                return g_2.d((RecentContact) obj);

            case 3:
                // The Long goes to String.valueOf(Object), so 42L gives "42" and null gives
                // "null".
                return String.valueOf((Long) obj);

            case 4:
                return c_2.l((IMMessageImpl) obj);

            case 5:
                return ac_2.b((IMMessage) obj);

            case 6:
                return q_2.g((IMMessage) obj);

            // Types 7 and 8 break out and end at the same fallback as unmatched types.
            case 7: // MessageTransformer.IM_MESSAGE_ACTION
                break;

            case 8: // MessageTransformer.IM_MESSAGE_TRANSFORM
                break;
        }

        return String.valueOf(obj);
    }


}

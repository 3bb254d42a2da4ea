/*
 * Builds a text fingerprint of the app's own signing certificates: each signature is SHA-1 hashed,
 * Base64-encoded and joined with colons. An empty string comes back if the package or algorithm
 * lookup fails.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignatureHelper {
    public static final String getSignatureHash(Context context){
        try {
            /**获取签名*/
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(),
                            PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            StringBuilder stringBuilder = new StringBuilder();
            MessageDigest messageDigest  = MessageDigest.getInstance("SHA1");
           for(Signature signature : signatures){
               messageDigest.update(signature.toByteArray());
               // digest() also resets the MessageDigest, so each signature is hashed on its own
               // instead of accumulating.
               byte[] encode = messageDigest.digest();
               // Base64.DEFAULT ends each encoding with a newline, so two signatures give
               // "h1\n:h2\n" once the trailing colon is cut.
               stringBuilder.append(Base64.encodeToString(encode,Base64.DEFAULT)).append(":");

           }
            // With no signatures nothing is trimmed and the result stays empty.
            if(stringBuilder.length()>0){
                stringBuilder.setLength(stringBuilder.length()-1);
            }
           return stringBuilder.toString();
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }
        return "";
    }


}

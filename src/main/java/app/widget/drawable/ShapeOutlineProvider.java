/*
 * Gives a view an outline matching the owner's path, which is read fresh on each request;
 * setConvexPath expects that path to be convex.
 */
package app.widget.drawable;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.solnora.live.widget.seekbar.PathShape;

public class ShapeOutlineProvider extends ViewOutlineProvider {
    public final PathShape owner;

    public ShapeOutlineProvider(PathShape owner) {
        this.owner = owner;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setConvexPath(owner.path);
    }
}

package androidx.navigation.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.navigation.NavController;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Stand-in for the navigation host: a framework fragment whose view holds the destinations'
 * fragments and carries the NavController as its tag. It reads the graph from the layout's
 * app:navGraph, a &lt;navigation&gt; of &lt;fragment&gt; elements (android:id, android:name,
 * android:label; app:startDestination on the graph).
 */
public class NavHostFragment extends Fragment {
    public int graphId;
    public NavController controller;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr(context, "navGraph")});
        graphId = a.getResourceId(0, 0);
        a.recycle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setId(getId());
        controller = new NavController(this, readGraph());
        view.setTag(controller);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        controller.start();
    }

    public d.t.j readGraph() {
        Resources res = getResources();
        int[] attrs = {android.R.attr.label, android.R.attr.name, android.R.attr.id, attr(getActivity(), "startDestination")};
        d.t.j graph = new d.t.j();
        try (XmlResourceParser parser = res.getXml(graphId)) {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                // Unlike the navigation library's inflater, which also reads actions, arguments,
                // deep links and nested graphs, every element other than navigation becomes a
                // fragment destination directly under the one graph, and only id, name, label and
                // startDestination are read.
                TypedArray a = res.obtainAttributes(parser, attrs);
                d.t.i destination = graph;
                if (parser.getName().equals("navigation")) {
                    graph.j = a.getResourceId(3, 0);
                } else {
                    destination = new d.t.i();
                    destination.b = graph;
                    destination.fragmentClass = a.getString(1);
                    graph.children.add(destination);
                }
                destination.c = a.getResourceId(2, 0);
                destination.label = a.getText(0);
                a.recycle();
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Cannot read the navigation graph", e);
        }
        return graph;
    }

    public static int attr(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }
}

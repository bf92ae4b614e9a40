package app.settings;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/**
 * One command of SVG path data: its letter and its numbers.
 */
public final class PathSegment {
    /**
     * The SVG command letter. Lowercase letters are relative to the current point.
     */
    public char type;
    /**
     * The command's numbers in order, for example x then y for each L point.
     */
    public float[] values;

    /**
     * Draws the segments into path, in order, by androidx's PathParser.
     */
    public static void apply(PathSegment[] segments, Path path) {
        PathParser.PathDataNode[] nodes = new PathParser.PathDataNode[segments.length];
        for (int i = 0; i < segments.length; i++) {
            // The library's node has no public constructor: a parsed one takes this segment's
            // letter and numbers.
            PathParser.PathDataNode node = PathParser.createNodesFromPathData("z")[0];
            node.mType = segments[i].type;
            node.mParams = segments[i].values;
            nodes[i] = node;
        }
        // Nodes are applied in order, and each one starts where the previous one left the pen.
        PathParser.PathDataNode.nodesToPath(nodes, path);
    }
}

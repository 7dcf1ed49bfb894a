// Plain stand-in for Minecraft's ModelPart: only what this mod calls.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public final class ModelPart {
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;
    public float f_233553_ = 1.0F;
    public float f_233554_ = 1.0F;
    public float f_233555_ = 1.0F;
    public boolean f_104207_ = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.f_171404_;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public void m_233560_(PartPose pose) {
        this.initialPose = pose;
    }

    public void m_233569_() {
        m_171322_(initialPose);
    }

    public void m_171322_(PartPose pose) {
        f_104200_ = pose.x;
        f_104201_ = pose.y;
        f_104202_ = pose.z;
        f_104203_ = pose.xRot;
        f_104204_ = pose.yRot;
        f_104205_ = pose.zRot;
        f_233553_ = 1.0F;
        f_233554_ = 1.0F;
        f_233555_ = 1.0F;
    }

    public void m_104315_(ModelPart other) {
        f_233553_ = other.f_233553_;
        f_233554_ = other.f_233554_;
        f_233555_ = other.f_233555_;
        f_104203_ = other.f_104203_;
        f_104204_ = other.f_104204_;
        f_104205_ = other.f_104205_;
        f_104200_ = other.f_104200_;
        f_104201_ = other.f_104201_;
        f_104202_ = other.f_104202_;
    }

    public boolean m_233562_(String name) {
        return children.containsKey(name);
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    // This part followed by all its descendants, depth first.
    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    public void offsetPos(Vector3f offset) {
        f_104200_ += offset.x();
        f_104201_ += offset.y();
        f_104202_ += offset.z();
    }

    public void offsetRotation(Vector3f offset) {
        f_104203_ += offset.x();
        f_104204_ += offset.y();
        f_104205_ += offset.z();
    }

    public void offsetScale(Vector3f offset) {
        f_233553_ += offset.x();
        f_233554_ += offset.y();
        f_233555_ += offset.z();
    }

    public void m_104301_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay) {
        m_104306_(poseStack, consumer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (!f_104207_ || (cubes.isEmpty() && children.isEmpty())) {
            return;
        }
        poseStack.m_85836_();
        m_104299_(poseStack);
        drawCubes(poseStack.m_85850_(), consumer, packedLight, packedOverlay, red, green, blue, alpha);
        for (ModelPart child : children.values()) {
            child.m_104306_(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        poseStack.m_85849_();
    }

    // Moves to the pivot (model units are 1/16 block), rotates Z, then Y, then X, then scales.
    public void m_104299_(PoseStack poseStack) {
        poseStack.m_85837_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (f_104203_ != 0.0F || f_104204_ != 0.0F || f_104205_ != 0.0F) {
            poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        }
        if (f_233553_ != 1.0F || f_233554_ != 1.0F || f_233555_ != 1.0F) {
            poseStack.m_85841_(f_233553_, f_233554_, f_233555_);
        }
    }

    private void drawCubes(PoseStack.Pose pose, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        Matrix4f matrix = pose.m_252922_();
        Matrix3f normalMatrix = pose.m_252943_();
        for (Cube cube : cubes) {
            for (Polygon polygon : cube.polygons) {
                Vector3f normal = normalMatrix.transform(new Vector3f(polygon.normal));
                for (Vertex vertex : polygon.vertices) {
                    Vector4f pos = matrix.transform(new Vector4f(vertex.pos.x() / 16.0F, vertex.pos.y() / 16.0F, vertex.pos.z() / 16.0F, 1.0F));
                    consumer.m_5954_(pos.x(), pos.y(), pos.z(), red, green, blue, alpha, vertex.u, vertex.v, overlay, light, normal.x(), normal.y(), normal.z());
                }
            }
        }
    }

    public static final class Cube {
        final Polygon[] polygons;

        public Cube(int texU, int texV, float x, float y, float z, float width, float height, float depth,
                    float growX, float growY, float growZ, boolean mirror, float texWidth, float texHeight) {
            float x0 = x - growX, y0 = y - growY, z0 = z - growZ;
            float x1 = x + width + growX, y1 = y + height + growY, z1 = z + depth + growZ;
            if (mirror) {
                float swap = x1;
                x1 = x0;
                x0 = swap;
            }
            Vector3f c0 = new Vector3f(x0, y0, z0), c1 = new Vector3f(x1, y0, z0), c2 = new Vector3f(x1, y1, z0), c3 = new Vector3f(x0, y1, z0);
            Vector3f c4 = new Vector3f(x0, y0, z1), c5 = new Vector3f(x1, y0, z1), c6 = new Vector3f(x1, y1, z1), c7 = new Vector3f(x0, y1, z1);
            // The texture layout keeps the undeformed (whole-pixel) size of the box.
            float w = (float) Math.floor(width), h = (float) Math.floor(height), d = (float) Math.floor(depth);
            float u0 = texU, u1 = texU + d, u2 = texU + d + w, u3 = texU + d + w + w, u4 = texU + d + w + d, u5 = texU + d + w + d + w;
            float v0 = texV, v1 = texV + d, v2 = texV + d + h;
            float tw = texWidth, th = texHeight;
            this.polygons = new Polygon[] {
                new Polygon(new Vector3f[] {c5, c4, c0, c1}, u1, v0, u2, v1, tw, th, mirror, new Vector3f(0, -1, 0)),
                new Polygon(new Vector3f[] {c2, c3, c7, c6}, u2, v1, u3, v0, tw, th, mirror, new Vector3f(0, 1, 0)),
                new Polygon(new Vector3f[] {c0, c4, c7, c3}, u0, v1, u1, v2, tw, th, mirror, new Vector3f(-1, 0, 0)),
                new Polygon(new Vector3f[] {c1, c0, c3, c2}, u1, v1, u2, v2, tw, th, mirror, new Vector3f(0, 0, -1)),
                new Polygon(new Vector3f[] {c5, c1, c2, c6}, u2, v1, u4, v2, tw, th, mirror, new Vector3f(1, 0, 0)),
                new Polygon(new Vector3f[] {c4, c5, c6, c7}, u4, v1, u5, v2, tw, th, mirror, new Vector3f(0, 0, 1)),
            };
        }

    }

    static final class Polygon {
        final Vertex[] vertices;
        final Vector3f normal;

        Polygon(Vector3f[] corners, float uA, float vA, float uB, float vB, float texWidth, float texHeight, boolean mirror, Vector3f normal) {
            Vertex[] vs = {
                new Vertex(corners[0], uB / texWidth, vA / texHeight),
                new Vertex(corners[1], uA / texWidth, vA / texHeight),
                new Vertex(corners[2], uA / texWidth, vB / texHeight),
                new Vertex(corners[3], uB / texWidth, vB / texHeight),
            };
            if (mirror) {
                // Mirroring flips the winding and the x of the normal.
                Vertex[] reversed = new Vertex[4];
                for (int i = 0; i < 4; i++) {
                    reversed[i] = vs[3 - i];
                }
                vs = reversed;
                normal = new Vector3f(-normal.x(), normal.y(), normal.z());
            }
            this.vertices = vs;
            this.normal = normal;
        }
    }

    static final class Vertex {
        final Vector3f pos;
        final float u, v;

        Vertex(Vector3f pos, float u, float v) {
            this.pos = pos;
            this.u = u;
            this.v = v;
        }
    }
}

package particle;

/** One particle of ParticleView: it moves from its start by (dx, dy) and fades out as update's fraction goes from 0 to 1. */
public class Particle {
    public float x, y, radius, alpha = 1f;
    public int color;
    private final float startX, startY, dx, dy;

    public Particle(int color, float x, float y, float radius, float dx, float dy) {
        this.color = color;
        this.x = startX = x;
        this.y = startY = y;
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
    }

    public void update(float fraction) {
        x = startX + dx * fraction;
        y = startY + dy * fraction;
        alpha = 1f - fraction;
    }
}

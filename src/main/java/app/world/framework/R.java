package app.world.framework;

public final class R {
}

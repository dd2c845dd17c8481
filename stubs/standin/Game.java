// Stand-in host: serves the tier API from a players file, loads the mod and plays the game's part.
package standin;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;

import com.google.gson.*;
import com.sun.net.httpserver.HttpServer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;
import net.renralor.pvphqtiertagger.data.Cache;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Game {
    public static final class_310 client = new class_310();

    public static HttpServer serve(Path players) throws Exception {
        JsonObject answers = JsonParser.parseString(Files.readString(players)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ranked/", exchange -> {
            JsonElement answer = answers.get(exchange.getRequestURI().getPath().substring(8));
            byte[] body = String.valueOf(answer).getBytes();
            exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("pvphqtiertagger.api-url", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    public static void start() throws Exception {
        resource("assets/pvphqtiertagger/lang/en_us.json").entrySet().forEach(e -> class_2561.LANG.put(e.getKey(), e.getValue().getAsString()));
        // Only the first client entrypoint is run, whereas Fabric Loader runs every listed one.
        String entrypoint = resource("fabric.mod.json").getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString();
        ((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
    }

    public static void pressH(int times) {
        for (int i = 0; i < times; i++) class_304.press(GLFW.GLFW_KEY_H);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
    }

    public static <E extends class_1297> E entity(E entity, String nameAndUuid) {
        entity.name = class_2561.method_43470(nameAndUuid.split(":")[0]);
        entity.uuid = UUID.fromString(nameAndUuid.split(":")[1]);
        return entity;
    }

    // As Mixin would: runs each @Inject handler of the listed mixins that targets the method.
    public static void inject(String target, Object... args) throws Exception {
        JsonObject mixins = resource("pvphqtiertagger.mixins.json");
        for (JsonElement name : mixins.getAsJsonArray("client")) {
            Class<?> mixin = Class.forName(mixins.get("package").getAsString() + "." + name.getAsString());
            for (Method handler : mixin.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                if (inject == null || !Arrays.asList(inject.method()).contains(target)) continue;
                Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
                handlerArgs[args.length] = new CallbackInfo(target, false);
                handler.setAccessible(true);
                // Here the handler runs on a fresh mixin instance with a non-cancellable
                // CallbackInfo, and @At is ignored. Mixin instead merges handlers into the target
                // class, so they run on the target object at the chosen point.
                handler.invoke(mixin.getConstructor().newInstance(), handlerArgs);
            }
        }
    }

    // Waits until each player is cached, five seconds at most.
    public static void awaitStats(List<? extends class_1297> players) throws Exception {
        for (int i = 0; i < 250 && !players.stream().allMatch(p -> Cache.contains(p.name.getString())); i++) Thread.sleep(20);
    }

    public static class_2561 render(class_1297 entity) throws Exception {
        class_10017 state = new class_10017();
        new class_897<>().method_62354(entity, state, 0);
        inject("method_62354", entity, state, 0f);
        return state.field_53337;
    }

    private static JsonObject resource(String name) {
        return JsonParser.parseReader(new InputStreamReader(Game.class.getResourceAsStream("/" + name))).getAsJsonObject();
    }

    // Arguments: players file, presses of H, then name:uuid per player.
    public static void main(String[] args) throws Exception {
        HttpServer server = serve(Path.of(args[0]));
        start();
        client.field_1724 = new class_746();
        pressH(Integer.parseInt(args[1]));
        client.field_1724.messages.forEach(message -> System.out.println("action bar: " + message.getString()));
        List<class_742> players = Arrays.stream(args).skip(2).map(arg -> entity(new class_742(), arg)).toList();
        for (class_742 player : players) inject("method_32129", player);
        awaitStats(players);
        for (class_742 player : players) System.out.println(player.name.getString() + " -> " + render(player).getString());
        server.stop(0);
    }
}

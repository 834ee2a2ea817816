// Stand-in for Fabric Loader's mixin bootstrap: a java agent that weaves the mod's mixins as classes load.
package net.fabricmc.loader.standin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.HashSet;
import java.util.Set;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Weaves through a java agent's class-file transformer, while Fabric Loader applies mixins inside
 * its own game class loader.
 */
public final class MixinAgent {
    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        for (String config : ModMetadata.read().mixins()) {
            Mixins.addConfiguration(config);
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader classLoader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only classes under these two package prefixes reach the mixin transformer, and
                // all others load unwoven, while Fabric Loader passes the game's and mods' classes
                // to it whatever their package.
                if (name == null || !(name.startsWith("net/minecraft/") || name.startsWith("com/evlanex/"))) {
                    return null;
                }
                try {
                    String dotted = name.replace('/', '.');
                    byte[] out = StandInMixinService.transformer.transformClassBytes(dotted, dotted, bytes);
                    defineGeneratedClasses(instrumentation, name, out);
                    return out;
                } catch (Throwable t) {
                    t.printStackTrace();
                    throw t;
                }
            }
        });
    }

    /**
     * The game's class loader asks the mixin library for classes it generates (a mixin's inner classes copied into
     * its target); here each one a woven class names is generated and defined beside it.
     */
    private static void defineGeneratedClasses(Instrumentation instrumentation, String name, byte[] bytes) {
        Set<String> names = new HashSet<>();
        new ClassReader(bytes).accept(new ClassRemapper(new ClassVisitor(Opcodes.ASM9) { }, new Remapper() {
            @Override
            public String map(String internalName) {
                if (internalName.startsWith(name + "$")) {
                    names.add(internalName);
                }
                return internalName;
            }
        }), 0);
        for (String generated : names) {
            if (ClassLoader.getSystemResource(generated + ".class") != null || DEFINED.contains(generated)) {
                continue;
            }
            byte[] code = StandInMixinService.transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), generated.replace('/', '.'));
            if (code == null) {
                continue;
            }
            String pkg = name.substring(0, name.lastIndexOf('/')).replace('/', '.');
            for (Class<?> loaded : instrumentation.getAllLoadedClasses()) {
                if (loaded.getPackageName().equals(pkg) && loaded.getClassLoader() == ClassLoader.getSystemClassLoader()) {
                    DEFINED.add(generated);
                    try {
                        MethodHandles.privateLookupIn(loaded, MethodHandles.lookup()).defineClass(code);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                    break;
                }
            }
        }
    }

    private static final Set<String> DEFINED = new HashSet<>();
}

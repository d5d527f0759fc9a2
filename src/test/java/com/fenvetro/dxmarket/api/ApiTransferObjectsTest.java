/*
 * Walks three api source trees under src/main/java, loads every .java file it finds as a class,
 * and checks two rules across all concrete classes found. Each BaseEnum must give back the same
 * constant for its ordinal() through both the static valueOf(int) and dynValueOf. Each
 * DiffableObject must survive a round trip: its diff against a second object is written, read
 * back, and patched onto that second object. Objects for the round trip are built by reflection:
 * the no-argument constructor is called, then every public one-argument set... method is fed a
 * seeded random value. Two more tests check single behaviours of the push request and of lot-size
 * formatting.
 */
package com.fenvetro.dxmarket.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.fenvetro.dxmarket.api.authentication.PushAppTO;
import com.fenvetro.dxmarket.api.order.OrderValidationResponseTO;
import com.fenvetro.dxmarket.api.push.UpdatePushNotificationDataRequest;
import com.fenvetro.dxmarket.api.push.UpdatePushNotificationDataResponse;
import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.LongDecimal;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Stream;

/**
 * The rules every transfer object of the api packages (dxmarket, markets and cosmos) holds: an
 * enum looks its constants up by value, and an object diffed against another, sent and patched
 * onto that other on the far side is equal to it again. Then the rules single objects hold.
 */
public class ApiTransferObjectsTest {
    /**
     * These are directory paths relative to src/main/java, written with forward slashes.
     * Path.resolve accepts them, and the walk turns each file found back into a dotted class name.
     */
    private static final String[] PACKAGES = {"com/fenvetro/dxmarket/api", "com/fenvetro/dxmobile/markets/api",
            "com/fenvetro/dxmobile/cosmos/api"};

    @Test
    public void eachEnumLooksUpItsConstantsByValue() throws Exception {
        for (Class<?> type : apiClasses(BaseEnum.class))
            for (BaseEnum constant : constants(type)) {
                // The constant's toString is the failure message, so a mismatch names the
                // constant. valueOf is looked up by reflection because each enum class declares
                // its own static one.
                assertSame(constant.toString(), constant, type.getMethod("valueOf", int.class).invoke(null, constant.ordinal()));
                assertSame(constant.toString(), constant, constant.dynValueOf(constant.ordinal()));
            }
    }

    @Test
    public void eachObjectDiffedAgainstAnotherAndPatchedOntoItIsEqualAgain() throws Exception {
        for (Class<?> type : apiClasses(DiffableObject.class)) {
            // The seed comes from the class name, so each class gets the same values on every run
            // and a failure can be reproduced. current and base draw one after the other from one
            // stream, so base gets the next values rather than a copy of current's.
            Random random = new Random(type.getName().hashCode());
            DiffableObject current = (DiffableObject) filled(type, random, 0);
            DiffableObject base = (DiffableObject) filled(type, random, 0);
            current.setReadOnly();
            base.setReadOnly();

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The writer and the reader below are both given 170; the reader must be built with
            // the value the writer used, so change both together.
            CustomOutputStream out = new CustomOutputStream(bytes, 170);
            // Only the diff of current against base is written, not current itself, so the
            // received object is complete only after it is patched.
            out.writeCustomSerializable(current.diff(base));
            out.flush();
            DiffableObject received = (DiffableObject) new CustomInputStream(
                    new ByteArrayInputStream(bytes.toByteArray()), 170).readCustomSerializable();
            // received holds only the differences until patch fills in the rest from base, which
            // is why the equality check comes after it.
            received.patch(base);
            assertEquals(type.getName(), current, received);
        }
    }

    @Test
    public void theSharedEmptyPushRequestAndTheOneInTheEmptyResponseRefuseNewPushData() {
        // The empty response's change request is cast to the request type and checked together
        // with the shared EMPTY request, so both must throw IllegalStateException on setPushData.
        UpdatePushNotificationDataRequest inResponse =
                (UpdatePushNotificationDataRequest) UpdatePushNotificationDataResponse.EMPTY.getChangeRequest();
        for (UpdatePushNotificationDataRequest request : new UpdatePushNotificationDataRequest[]{
                UpdatePushNotificationDataRequest.EMPTY, inResponse})
            assertThrows(IllegalStateException.class, () -> request.setPushData(new PushAppTO()));
    }

    @Test
    public void aValidationResponseShowsAValueInThousandsOnlyWhenItIsWholeThousands() {
        OrderValidationResponseTO response = new OrderValidationResponseTO();
        // The test expects 1500 to stay plain because it is not whole thousands, 0.5 to keep its
        // fraction, and -5000 to be shown as 5K without its sign.
        assertEquals("1500", response.formatLotSize(LongDecimal.compose(1500)));
        assertEquals("0.5", response.formatLotSize(LongDecimal.compose(0.5)));
        assertEquals("5K", response.formatLotSize(LongDecimal.compose(-5000)));
    }

    /** The classes of the type that the api packages' sources name and the build holds. */
    private static List<Class<?>> apiClasses(Class<?> type) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        // The path is relative to the working directory, so the test must run from the module root
        // for the walk to find the sources.
        Path root = Paths.get("src/main/java");
        for (String pkg : PACKAGES)
            try (Stream<Path> files = Files.walk(root.resolve(pkg))) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    // The path relative to the source root with separators turned into dots gives
                    // a name such as com.fenvetro.dxmarket.api.InstrumentTO.java; the suffix is
                    // then cut off to get the class name.
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    if (!name.endsWith(".java"))
                        continue;
                    try {
                        // A source name the test classpath can't load throws
                        // ClassNotFoundException, and the empty catch below skips it.
                        Class<?> c = Class.forName(name.substring(0, name.length() - ".java".length()));
                        // Interfaces also carry the abstract modifier, so they are left out along
                        // with abstract classes; neither can be instantiated.
                        if (type.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers()))
                            classes.add(c);
                    } catch (ClassNotFoundException outOfTheBuild) {
                    }
                }
            }
        // If too few classes load, the loops in both tests would pass on almost nothing; this
        // check turns that into a failure.
        assertTrue(classes.size() > 100);
        return classes;
    }

    private static List<BaseEnum> constants(Class<?> type) throws IllegalAccessException {
        List<BaseEnum> constants = new ArrayList<>();
        // The constants are the public static fields whose declared type is the class itself, so
        // static fields of any other type are not counted.
        for (Field field : type.getFields())
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == type)
                constants.add((BaseEnum) field.get(null));
        return constants;
    }

    /** An instance whose one-value setters were each given a value drawn from the random. */
    private static Object filled(Class<?> type, Random random, int depth) throws Exception {
        // A class without a no-argument constructor makes the test throw NoSuchMethodException.
        // setAccessible also lets a private constructor be used.
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object object = constructor.newInstance();
        for (Method setter : type.getMethods()) {
            // getMethods also returns inherited public methods, so setters declared on
            // superclasses are filled as well.
            if (setter.getName().startsWith("set") && setter.getParameterCount() == 1) {
                Object value = value(setter.getParameterTypes()[0], random, depth);
                // A null value means the parameter type is not supported, so that setter is never
                // called and its field keeps its default.
                if (value != null)
                    setter.invoke(object, value);
            }
        }
        return object;
    }

    /**
     * Values stay small and distinct. For example, a draw of 7 gives int 7, long 7000, double 1.75
     * and string s7.
     */
    private static Object value(Class<?> type, Random random, int depth) throws Exception {
        if (type == int.class)
            return random.nextInt(1000);
        if (type == long.class)
            return random.nextInt(1000) * 1000L;
        if (type == double.class)
            return random.nextInt(1000) / 4.0;
        if (type == boolean.class)
            return random.nextBoolean();
        if (type == String.class)
            return "s" + random.nextInt(1000);
        if (BaseEnum.class.isAssignableFrom(type)) {
            List<BaseEnum> constants = constants(type);
            // An enum class with no public constants yields null, so its setter is skipped.
            return constants.isEmpty() ? null : constants.get(random.nextInt(constants.size()));
        }
        // The depth limit stops self-referring types from recursing forever: a top object at depth
        // 0 gets children at depth 1 and grandchildren at depth 2, whose diffable fields stay
        // unset.
        if (DiffableObject.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers()) && depth < 2)
            return filled(type, random, depth + 1);
        return null;
    }
}

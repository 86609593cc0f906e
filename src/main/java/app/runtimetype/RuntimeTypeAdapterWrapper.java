/*
 * Gson type adapter that reads with a fixed delegate but, when writing, can switch to the adapter
 * for the value's actual class so that subclass fields are serialized.
 */
package app.runtimetype;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

final class RuntimeTypeAdapterWrapper extends TypeAdapter {
    private final Gson gson;
    private final TypeAdapter delegate;
    private final Type declaredType;

    RuntimeTypeAdapterWrapper(Gson gson, TypeAdapter delegate, Type declaredType) {
        this.gson = gson;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    /**
     * A non-null value declared as Object, a type variable or a plain Class is looked up by its
     * own class; parameterized types and nulls keep the declared type, so Number holding an
     * Integer gives Integer.
     */
    private Type resolveRuntimeType(Type type, Object value) {
        return value != null
                && (type == Object.class
                || type instanceof TypeVariable
                || type instanceof Class)
                ? value.getClass()
                : type;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // Reading never consults the runtime type, only the declared delegate.
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        TypeAdapter chosen = delegate;
        Type runtimeType = resolveRuntimeType(declaredType, value);
        // Identity check: when the value's class equals the declared class the same Class object
        // comes back and no extra lookup is made.
        if (runtimeType != declaredType) {
            TypeAdapter runtimeDelegate =
                    gson.getAdapter(TypeToken.get(runtimeType));
            // A reflective adapter for the runtime type loses to a non-reflective declared adapter
            if (runtimeDelegate instanceof ReflectiveTypeAdapterFactory.Adapter
                    && !(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                runtimeDelegate = delegate;
            }
            chosen = runtimeDelegate;
        }
        chosen.write(out, value);
    }
}

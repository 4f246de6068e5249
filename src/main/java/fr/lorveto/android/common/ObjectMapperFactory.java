/*
 * Supplies the Jackson ObjectMapper from CommonModule.provideObjectMapper. It takes no other
 * inputs, and each get() asks the module again and rejects null.
 */
package fr.lorveto.android.common;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObjectMapperFactory implements Factory<ObjectMapper> {
    public final CommonModule module;

    public ObjectMapperFactory(CommonModule module) {
        this.module = module;
    }

    public static ObjectMapperFactory create(CommonModule module) {
        return new ObjectMapperFactory(module);
    }

    public static ObjectMapper provideObjectMapper(CommonModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideObjectMapper());
    }

    @Override
    public ObjectMapper get() {
        // Whether repeated calls share one mapper depends on the module or an outer scope, not on
        // this class.
        return provideObjectMapper(module);
    }
}

/*
 * Maps the class named in a Jackson using member onto a fastjson2 writer or reader class. Jackson
 * types are compared by name, so no Jackson class is loaded.
 */
package app.location;

import com.alibaba.fastjson2.reader.ObjectReader;
import com.alibaba.fastjson2.writer.ObjectWriter;
import com.alibaba.fastjson2.writer.ObjectWriterImplToString;

/**
 * The class a Jackson @JsonSerialize / @JsonDeserialize "using" member names, as fastjson2 takes it (the same
 * choice as the private processUsing of its annotation processors), for AnnotationValueConsumer kinds 1 and 2.
 */
final class JacksonUsing {
    private JacksonUsing() {
    }

    /** A fastjson2 ObjectWriter other than Jackson's None marker, or Jackson's ToStringSerializer; else null. */
    static Class writerClass(Class using) {
        String name = using.getName();
        // The None marker is excluded first; any other ObjectWriter subtype is used as given.
        if (!"com.fasterxml.jackson.databind.JsonSerializer$None".equals(name) && ObjectWriter.class.isAssignableFrom(using)) {
            return using;
        }
        // ToStringSerializer is replaced by fastjson2's own to-string writer.
        if ("com.fasterxml.jackson.databind.ser.std.ToStringSerializer".equals(name)) {
            return ObjectWriterImplToString.class;
        }
        return null;
    }

    /** A fastjson2 ObjectReader other than Jackson's None marker; else null. */
    static Class readerClass(Class using) {
        // Follows the same rule as writerClass, for readers, but has no to-string case.
        if (!"com.fasterxml.jackson.databind.JsonDeserializer$None".equals(using.getName()) && ObjectReader.class.isAssignableFrom(using)) {
            return using;
        }
        return null;
    }
}

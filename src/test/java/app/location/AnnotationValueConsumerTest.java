/*
 * Checks that AnnotationValueConsumer of kind 1 copies the class named by an annotation's
 * valueUsing member into FieldInfo.valueUsing and leaves keyUsing unset. The annotation is read
 * back by reflection from the test method itself, which is why its retention is RUNTIME.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson2.codec.FieldInfo;
import com.alibaba.fastjson2.writer.ObjectWriterImplToString;

import org.junit.Test;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AnnotationValueConsumerTest {
   /** A serializer annotation with a value serializer only. */
   @Retention(RetentionPolicy.RUNTIME)
   @interface ValueUsing {
      Class<?> valueUsing();
   }

   @Test
   @ValueUsing(valueUsing = ObjectWriterImplToString.class)
   public void aSerializerNamedByValueUsingSerializesTheValuesNotTheKeys() throws Exception {
      FieldInfo field = new FieldInfo();
      ValueUsing annotation = getClass().getMethod("aSerializerNamedByValueUsingSerializesTheValuesNotTheKeys").getAnnotation(ValueUsing.class);

      // The consumer is handed the Method for the annotation member, and it reads that member's
      // value from the annotation given to the constructor.
      new AnnotationValueConsumer(this, annotation, field, 1).accept(ValueUsing.class.getMethod("valueUsing"));

      assertEquals(ObjectWriterImplToString.class, field.valueUsing);
      assertNull(field.keyUsing);
   }
}

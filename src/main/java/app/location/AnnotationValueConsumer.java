/*
 * Packs several consumer behaviours into one class, chosen by kind, and the meaning of target,
 * annotation and config depends on it. Kind 0 receives a result from
 * LocationManager.getCurrentLocation and passes the first non-null fix to
 * LocationHelper.reverseGeocode; there target is a shared AtomicBoolean, annotation the
 * Application and config a LocationCallback. Kind 1 and every other kind are fed an annotation's
 * methods. For the using, keyUsing and valueUsing members they read the class value, map it
 * through JacksonUsing and store the result in a FieldInfo: kind 1 fills writer slots, the others
 * reader slots.
 */
package app.location;

import android.app.Application;
import android.location.Location;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import com.alibaba.fastjson2.codec.FieldInfo;

import kotlin.jvm.internal.Intrinsics;

public final class AnnotationValueConsumer implements Consumer {
   public final int kind;
   public final Object target;
   public final Object annotation;
   public final Object config;

   /**
    * Nothing ties kind to the types of the other three arguments, so a mismatch only shows up as a
    * ClassCastException in accept.
    */
   public AnnotationValueConsumer(Object target, Object annotation, Object config, int kind) {
      this.kind = kind;
      this.target = target;
      this.annotation = annotation;
      this.config = config;
   }

   @Override
   public final void accept(Object param) {
      switch (this.kind) {
         case 0: {
            Location location = (Location) param;
            AtomicBoolean locatedFlag = (AtomicBoolean) this.target;
            // The shared flag lets only the first fix across all providers be geocoded.
            // A provider that finds no fix delivers null and leaves the flag to the others.
            if (location != null && locatedFlag.compareAndSet(false, true)) {
               Intrinsics.checkNotNull(location);
               LocationCallback callback = (LocationCallback) this.config;
               LocationHelper.reverseGeocode((Application) this.annotation, location, callback);
            }
            return;
         }
         case 1: {
            Annotation source = (Annotation) this.annotation;
            Method method = (Method) param;
            // Throws a NullPointerException when target is null; the value is not used further.
            this.target.getClass();
            String name = method.getName();
            Object usingValue;
            int attribute;
            try {
               // Null arguments invoke the member as a no-argument method; if the call throws, for
               // example for a member that needs arguments, accept returns without touching
               // config.
               usingValue = method.invoke(source, (Object[]) null);
               // Any other member name maps to -1, which leaves config unchanged.
               switch (name) {
                  case "using":
                     attribute = 0;
                     break;
                  case "keyUsing":
                     attribute = 1;
                     break;
                  case "valueUsing":
                     attribute = 2;
                     break;
                  default:
                     attribute = -1;
               }
            } catch (Throwable ignored) {
               return;
            }
            FieldInfo converterConfig = (FieldInfo) this.config;
            if (attribute == 0) {
               try {
                  // A null mapping leaves writeUsing as it was; a value that is not a Class, or a
                  // failing lookup, is swallowed the same way.
                  Class resolved = JacksonUsing.writerClass((Class) usingValue);
                  if (resolved != null) {
                     converterConfig.writeUsing = resolved;
                  }
               } catch (Throwable ignored) {
               }
            } else if (attribute == 1) {
               try {
                  Class resolved = JacksonUsing.writerClass((Class) usingValue);
                  if (resolved != null) {
                     converterConfig.keyUsing = resolved;
                  }
               } catch (Throwable ignored) {
               }
            } else if (attribute == 2) {
               try {
                  Class resolved = JacksonUsing.writerClass((Class) usingValue);
                  if (resolved != null) {
                     converterConfig.valueUsing = resolved;
                  }
               } catch (Throwable ignored) {
               }
            }
            return;
         }
         // Same flow as kind 1, except that classes go through readerClass and the using member
         // sets readUsing.
         default: {
            Annotation source = (Annotation) this.annotation;
            Method method = (Method) param;
            this.target.getClass();
            String name = method.getName();
            Object usingValue;
            int attribute;
            try {
               usingValue = method.invoke(source, (Object[]) null);
               switch (name) {
                  case "using":
                     attribute = 0;
                     break;
                  case "keyUsing":
                     attribute = 1;
                     break;
                  case "valueUsing":
                     attribute = 2;
                     break;
                  default:
                     attribute = -1;
               }
            } catch (Throwable ignored) {
               return;
            }
            FieldInfo converterConfig = (FieldInfo) this.config;
            if (attribute == 0) {
               try {
                  Class resolved = JacksonUsing.readerClass((Class) usingValue);
                  if (resolved != null) {
                     converterConfig.readUsing = resolved;
                  }
               } catch (Throwable ignored) {
               }
            } else if (attribute == 1) {
               try {
                  Class resolved = JacksonUsing.readerClass((Class) usingValue);
                  if (resolved != null) {
                     // The writer and reader kinds write the same keyUsing and valueUsing fields,
                     // so whichever consumer runs last on a FieldInfo decides them.
                     converterConfig.keyUsing = resolved;
                  }
               } catch (Throwable ignored) {
               }
            } else if (attribute == 2) {
               try {
                  Class resolved = JacksonUsing.readerClass((Class) usingValue);
                  if (resolved != null) {
                     converterConfig.valueUsing = resolved;
                  }
               } catch (Throwable ignored) {
               }
            }
            return;
         }
      }
   }
}

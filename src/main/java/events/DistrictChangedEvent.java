/*
 * An immutable event that splits an int bit mask into three booleans once, so subscribers read
 * fields instead of masking bits.
 */
package events;

import com.brivevel.weather.bean.DistrictInfo;

/**
 * Posted on EventBus when the saved districts change. flags: 1 reset (reload every page), 2 added (district is the
 * new first page), 4 the posting screen should close.
 */
public final class DistrictChangedEvent {
   public final DistrictInfo district;
   public final boolean reset;
   public final boolean added;
   public final boolean shouldClose;

   public DistrictChangedEvent(DistrictInfo district, int flags) {
      this.district = district;
      // Bits combine: flags 5 (1|4) gives reset and shouldClose true and added false; any bit
      // above 4 is ignored.
      this.reset = (flags & 1) != 0;
      this.added = (flags & 2) != 0;
      this.shouldClose = (flags & 4) != 0;
   }
}

package unnamed;

import java.util.List;

public interface ItemProcessor {
    /**
     * One sentinel shared by all processors; its new Object is equal by identity to nothing else.
     */
    ObjectHolder EMPTY_VALUE = ObjectHolder.of(new Object());

    default ObjectHolder getEmptyValue() {
        return EMPTY_VALUE;
    }

    List<Item> process(List<Item> list);
}

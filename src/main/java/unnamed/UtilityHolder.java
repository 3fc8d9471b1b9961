package unnamed;

/**
 * Has no members, and its private constructor keeps it from being instantiated elsewhere.
 */
public class UtilityHolder {

    private UtilityHolder(){
        // no instances
    }


}

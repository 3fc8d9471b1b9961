// Stands in for protobuf-lite's ProtobufList: a repeated field's list.
package unnamed;

import java.util.ArrayList;

public final class ProtoList extends ArrayList<Object> {
}

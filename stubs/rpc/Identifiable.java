// Stand-in for gRPC's InternalWithLogId.
package rpc;

public interface Identifiable {
	LogId getLogId();
	class LogId {
		public String name;
		public long id;
		public LogId(String name, long id) { this.name = name; this.id = id; }
		public String toString() { return name + "<" + id + ">"; }
	}
}

// Stand-in for the ads SDK's service client interface.
package service;

public interface ServiceClient {
	void release();
}
